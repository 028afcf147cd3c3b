// Part of the sign-in stand-in (see SignInService): its refusal, a wrong password or an unknown or taken email.
package auth

class SignInException(val wrongPassword: Boolean) : Exception()
