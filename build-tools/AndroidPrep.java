// The build's Android step (run by Maven with `java AndroidPrep.java`): unpacks the AARs, puts their classes on the
// class path, links the app's and the libraries' resources with Debian's aapt into R.java and resources.ap_,
// writes the library R classes and Robolectric's test_config.properties.
// Args: targetDir aarsMainList aarsAllList aaptAndroidJar appPackage srcMainDir
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidPrep {
    /**
     * Set at the start of main; unpack, stageAppRes, writeIds, stageManifest and libraryR resolve
     * paths against them.
     */
    static Path target, aarsDir;

    public static void main(String[] a) throws Exception {
        target = Paths.get(a[0]).toAbsolutePath();
        aarsDir = target.resolve("aars");
        List<Path> main = readList(Paths.get(a[1])), all = readList(Paths.get(a[2]));
        String pkg = a[4];
        Path srcMain = Paths.get(a[5]).toAbsolutePath();

        // Runs first: the res folders gathered below and the R.txt files libraryR reads exist only
        // after unpacking.
        unpack(main, all);
        List<Path> resDirs = new ArrayList<>();
        for (Path aar : main) {
            Path res = aarsDir.resolve(dirName(aar)).resolve("res");
            if (Files.isDirectory(res)) resDirs.add(res);
        }
        // writeIds scans this staged copy, so it runs after navigation files have moved under xml.
        Path appRes = stageAppRes(srcMain.resolve("res"));
        Path idsDir = writeIds(appRes, resDirs);
        Path manifest = stageManifest(srcMain.resolve("AndroidManifest.xml"), pkg);

        Path gen = target.resolve("generated-sources/aapt");
        // Emptied each run so R.java files of packages no longer listed do not stay.
        deleteTree(gen);
        Files.createDirectories(gen);
        // With several -S folders aapt 1 lets the leftmost match win, so the app's resources
        // override the libraries'; --auto-add-overlay accepts resources that exist only in later
        // folders, and -m puts R.java in package folders under -J.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString(), "-S", appRes.toString()));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        cmd.addAll(List.of("-S", idsDir.toString()));
        if (Files.isDirectory(srcMain.resolve("assets"))) { cmd.add("-A"); cmd.add(srcMain.resolve("assets").toString()); }
        // --output-text-symbols writes target/R.txt, the symbol table libraryR reads; -F writes
        // the resource package the test config points to.
        cmd.addAll(List.of("-I", a[3], "--custom-package", pkg, "-J", gen.toString(),
                "-F", target.resolve("resources.ap_").toString(), "--output-text-symbols", target.toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new RuntimeException("aapt failed");

        addNavigation(gen.resolve(pkg.replace('.', '/')).resolve("R.java"), appRes);
        libraryR(main, gen, pkg);

        // Written into test-classes so it lands on the test class path at com/android/tools, where
        // Robolectric reads it; the manifest named is the staged app one, not merged with the
        // libraries'.
        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_merged_manifest=" + manifest + "\nandroid_resource_apk=" + target.resolve("resources.ap_")
                + "\nandroid_custom_package=" + pkg + "\n");
    }

    /**
     * A missing or blank file yields an empty list; otherwise the text splits on the platform path
     * separator, so on Unix "a.aar:b.aar" gives two paths.
     */
    static List<Path> readList(Path f) throws IOException {
        String s = Files.exists(f) ? Files.readString(f).trim() : "";
        if (s.isEmpty()) return List.of();
        return Arrays.stream(s.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toList());
    }

    /**
     * Drops the last four characters, the .aar extension: "core-1.9.aar" names the folder
     * core-1.9, and two AARs with one file name share a folder.
     */
    static String dirName(Path aar) {
        String n = aar.getFileName().toString();
        return n.substring(0, n.length() - 4);
    }

    // 1. unpack the AARs (once per list), then put their classes into target/classes or target/test-classes
    static void unpack(List<Path> main, List<Path> all) throws Exception {
        // The hash covers the path strings of all, in order, not the files' contents, so the
        // unpacked tree is rebuilt only when the list changes.
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        for (Path p : all) md.update(p.toString().getBytes(StandardCharsets.UTF_8));
        String sha = HexFormat.of().formatHex(md.digest());
        Path stamp = aarsDir.resolve("list.sha");
        if (!Files.exists(stamp) || !Files.readString(stamp).equals(sha)) {
            // Wiping the folder also removes the old stamp; the new one is written only after
            // every AAR is unpacked, so an interrupted run is redone next time.
            deleteTree(aarsDir);
            for (Path aar : all) {
                Path dir = aarsDir.resolve(dirName(aar));
                unzip(aar, dir, n -> true);
                // Only main AARs' resources go to aapt, so only they are rewritten; Path equality
                // means both lists must spell a path the same way.
                if (main.contains(aar)) rewriteRes(dir.resolve("res"));
            }
            Files.writeString(stamp, sha);
        }
        Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
        Set<String> kept = new HashSet<>();
        for (Path aar : all) {
            Path dir = aarsDir.resolve(dirName(aar));
            Path out = main.contains(aar) ? classes : testClasses;
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs")))
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(f -> f.toString().endsWith(".jar")).forEach(jars::add); }
            // Several jars write into one folder and unzip replaces existing files, so a class
            // found in two jars comes from the one unzipped last; manifests, module-info and
            // multi-release copies are left out.
            for (Path jar : jars)
                for (String n : unzip(jar, out, n -> !n.equals("META-INF/MANIFEST.MF") && !n.endsWith("module-info.class")
                        && !n.startsWith("META-INF/versions/")))
                    kept.add(out.resolve(n).toString());
        }
        // app classes from an earlier build would make Hilt skip its root: keep only what came from the AARs
        if (Files.isDirectory(classes))
            try (Stream<Path> s = Files.walk(classes)) {
                // Compares string forms: kept holds out.resolve paths, the form Files.walk gives
                // here. Only target/classes is pruned.
                for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList()))
                    if (!kept.contains(f.toString())) Files.delete(f);
            }
    }

    interface NameFilter { boolean test(String n); }

    static List<String> unzip(Path zip, Path out, NameFilter filter) throws IOException {
        List<String> names = new ArrayList<>();
        try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                if (e.isDirectory() || !filter.test(e.getName())) continue;
                Path f = out.resolve(e.getName()).normalize();
                // An entry whose normalized path leaves out, such as "../x", is skipped, not
                // written.
                if (!f.startsWith(out)) continue;
                Files.createDirectories(f.getParent());
                Files.copy(z, f, StandardCopyOption.REPLACE_EXISTING);
                names.add(e.getName());
            }
        }
        return names;
    }

    // 2. rewrite what only aapt2 reads into what aapt 1 reads
    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
    /**
     * Group 2 is the body; reluctant with DOTALL, so each styleable matches alone across lines.
     */
    static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
    /**
     * Group 1 is the name; matches a self-closing attr or one with a body up to its first </attr>.
     */
    static final Pattern ATTR = Pattern.compile("<attr\\b[^>]*?\\bname=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL);
    static final Pattern ANDROID_ATTR = Pattern.compile("<attr\\b[^>]*\\bname=\"android:[^>]*>");

    static void rewriteRes(Path res) throws IOException {
        if (!Files.isDirectory(res)) return;
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(res)) { xmls = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList()); }
        // Macros are gathered from every file first, so one defined in one file can be used in
        // another; a name defined twice keeps the value read last.
        Map<String, String> macros = new HashMap<>();
        for (Path f : xmls) {
            Matcher m = MACRO.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path f : xmls) {
            String s = Files.readString(f), o = s;
            if (!macros.isEmpty()) {
                s = MACRO.matcher(s).replaceAll("");
                // Up to five passes let a macro whose value names another macro resolve; a
                // reference is replaced only before a quote or <, so @macro/a never hits
                // @macro/ab. E.g. <string>@macro/app</string> with app = Demo becomes
                // <string>Demo</string>.
                for (int i = 0; i < 5 && s.contains("@macro/"); i++)
                    for (Map.Entry<String, String> e : macros.entrySet())
                        s = s.replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"").replace("@macro/" + e.getKey() + "<", e.getValue() + "<");
            }
            if (f.getParent().getFileName().toString().startsWith("values")) {
                // Both <id name="x"/> and <id name="x"></id> become <item type="id" name="x"/>.
                s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                s = s.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                // Strips format from attrs named android:...; quoteReplacement keeps any $ or
                // backslash in the tag literal.
                s = ANDROID_ATTR.matcher(s).replaceAll(t -> Matcher.quoteReplacement(t.group().replaceAll("\\s+format=\"[^\"]*\"", "")));
                // A percent dimen, e.g. <dimen name="w">50%</dimen>, becomes an item of type dimen
                // with format fraction and value 50%.
                s = s.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                Matcher m = STYLEABLE.matcher(s);
                StringBuilder sb = new StringBuilder();
                // Within one styleable only the first attr of a name stays: a second <attr
                // name="color"/> there is replaced by nothing, while the same name in another
                // styleable is kept, since seen is new each time.
                while (m.find()) {
                    Set<String> seen = new HashSet<>();
                    Matcher at = ATTR.matcher(m.group(2));
                    StringBuilder body = new StringBuilder();
                    while (at.find()) at.appendReplacement(body, Matcher.quoteReplacement(seen.add(at.group(1)) ? at.group() : ""));
                    at.appendTail(body);
                    m.appendReplacement(sb, Matcher.quoteReplacement(m.group(1) + body + m.group(3)));
                }
                m.appendTail(sb);
                s = sb.toString();
            }
            if (!s.equals(o)) Files.writeString(f, s);
        }
    }

    // 3. aapt 1 knows no res/navigation: stage it as res/xml
    static Path stageAppRes(Path res) throws IOException {
        Path out = target.resolve("app-res");
        deleteTree(out);
        Files.createDirectories(out);
        if (!Files.isDirectory(res)) return out;
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path rel = res.relativize(f);
                // Only a leading navigation is renamed, so navigation-land becomes xml-land and
                // other folders keep their names.
                String dir = rel.getParent().toString().replaceFirst("^navigation", "xml");
                Path dest = out.resolve(dir).resolve(rel.getFileName());
                Files.createDirectories(dest.getParent());
                // Every XML file, not only graphs, has @navigation/ references turned into @xml/
                // to match the moved files.
                if (f.toString().endsWith(".xml")) Files.writeString(dest, Files.readString(f).replace("@navigation/", "@xml/"));
                else Files.copy(f, dest);
            }
        }
        return out;
    }

    // aapt 1 compiles file by file and rejects a forward @id/: declare every @+id/ name up front
    static Path writeIds(Path appRes, List<Path> resDirs) throws IOException {
        // TreeSet removes repeats and sorts, so @+id/title used in two layouts yields one <item
        // type="id" name="title"/> line and the file's order is stable.
        Set<String> ids = new TreeSet<>();
        Pattern id = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
        List<Path> dirs = new ArrayList<>(resDirs);
        dirs.add(appRes);
        for (Path d : dirs)
            try (Stream<Path> s = Files.walk(d)) {
                for (Path f : s.filter(x -> x.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    Matcher m = id.matcher(Files.readString(f));
                    while (m.find()) ids.add(m.group(1));
                }
            }
        Path out = target.resolve("aapt-ids");
        Files.createDirectories(out.resolve("values"));
        Files.writeString(out.resolve("values/ids.xml"), "<resources>\n"
                + ids.stream().map(i -> "  <item type=\"id\" name=\"" + i + "\"/>\n").collect(Collectors.joining()) + "</resources>\n");
        return out;
    }

    /**
     * Adds package only when the text has no package=" anywhere, inserting it into the first
     * <manifest tag, e.g. <manifest package="com.example.app" xmlns:...
     */
    static Path stageManifest(Path manifest, String pkg) throws IOException {
        String s = Files.readString(manifest);
        if (!s.contains("package=\"")) s = s.replaceFirst("<manifest ", "<manifest package=\"" + pkg + "\" ");
        Path out = target.resolve("AndroidManifest.xml");
        Files.writeString(out, s);
        return out;
    }

    // R.navigation.<graph> keeps the id that aapt gave R.xml.<graph>
    static void addNavigation(Path rJava, Path appRes) throws IOException {
        String r = Files.readString(rJava);
        // Relies on aapt's R.java layout: the xml class body ends at a newline and a
        // four-space-indented brace; with no xml class R.java is left as is.
        Matcher m = Pattern.compile("public static final class xml \\{(.*?)\\n    \\}", Pattern.DOTALL).matcher(r);
        if (!m.find()) return;
        StringBuilder nav = new StringBuilder("    public static final class navigation {\n");
        Matcher f = Pattern.compile("public static final int (\\w+)=(0x[0-9a-f]+);").matcher(m.group(1));
        // Only entries whose staged file in the default xml folder contains <navigation are
        // copied, e.g. R.xml.nav_graph=0x7f110000 also becomes R.navigation.nav_graph=0x7f110000,
        // one resource under two names.
        while (f.find())
            if (Files.exists(appRes.resolve("xml/" + f.group(1) + ".xml")) && Files.readString(appRes.resolve("xml/" + f.group(1) + ".xml")).contains("<navigation"))
                nav.append("        public static final int ").append(f.group(1)).append("=").append(f.group(2)).append(";\n");
        nav.append("    }\n");
        // The last } closes class R, so navigation becomes its final member.
        int end = r.lastIndexOf('}');
        Files.writeString(rJava, r.substring(0, end) + nav + "}\n");
    }

    // 6. one R per library package, with only that library's symbols and the app's values
    static void libraryR(List<Path> main, Path gen, String appPkg) throws IOException {
        Map<String, String> values = new HashMap<>();
        // Lines read "field-type resource-type name value"; a split into at most four keeps an
        // int[] value with spaces, like { 0x1, 0x2 }, whole. Keys join resource type and name.
        for (String line : Files.readAllLines(target.resolve("R.txt"))) {
            String[] p = line.split(" ", 4);
            values.put(p[1] + " " + p[2], p[3]);
        }
        Pattern pkgAttr = Pattern.compile("package=\"([^\"]+)\"");
        // Seeded with the app package so no library overwrites the app's R.java; a package met
        // again is skipped, so the first AAR in main wins.
        Set<String> done = new HashSet<>(Set.of(appPkg));
        for (Path aar : main) {
            Path dir = aarsDir.resolve(dirName(aar));
            Path rTxt = dir.resolve("R.txt"), mf = dir.resolve("AndroidManifest.xml");
            if (!Files.exists(rTxt) || Files.size(rTxt) == 0 || !Files.exists(mf)) continue;
            Matcher m = pkgAttr.matcher(Files.readString(mf));
            if (!m.find() || !done.add(m.group(1))) continue;
            String pkg = m.group(1);
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String line : Files.readAllLines(rTxt)) {
                String[] p = line.split(" ", 4);
                if (p.length < 4) continue;
                // Values come from the app's R.txt, so each library constant equals the app's;
                // symbols absent there are dropped.
                String v = values.get(p[1] + " " + p[2]);
                if (v == null) continue;
                types.computeIfAbsent(p[1], k -> new StringBuilder()).append("    public static final ")
                        .append(p[0].equals("int[]") ? "int[] " : "int ").append(p[2]).append(" = ").append(v).append(";\n");
            }
            StringBuilder java = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            types.forEach((t, b) -> java.append("  public static final class ").append(t).append(" {\n").append(b).append("  }\n"));
            java.append("}\n");
            Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, java);
        }
    }

    /**
     * Reverse order puts each child before its parent, so every directory is empty when deleted; a
     * missing path is a no-op.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
