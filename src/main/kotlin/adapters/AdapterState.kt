package adapters

/** An item that a list adapter shows. */
interface AdapterState
