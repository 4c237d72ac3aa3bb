// Build step run by Maven (exec) before the compilers: it does what the Android Gradle plugin would do here.
// 1. copies src/main/java, less the files named in build/not-building.txt, to the compile source root;
// 2. unpacks each AAR once, puts its classes (classes.jar, libs/*.jar) on the class path (target/classes,
//    or target/test-classes for test AARs) and rewrites its res/ for Debian's aapt (v1);
// 3. links src/main/res and every AAR's res with aapt into target/android/resources.ap_;
// 4. writes the R classes from aapt's R.txt: the app and extra packages get every symbol, each AAR package
//    the symbols of its own R.txt; a package whose R the sources already hold gets none.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidRes {
    /**
     * Both are set at the start of main and then read by aars, unpack, rewriteRes' callers and
     * writeR, so none of the other static methods can run before main has assigned them.
     */
    static Path target, android;

    public static void main(String[] args) throws Exception {
        // Each of the system properties target, sources, out and excluded must be set, because
        // Paths.get throws NullPointerException on a null string.
        target = Paths.get(System.getProperty("target"));
        android = target.resolve("android");
        // The project directory is taken to be the parent of target, and src/main is resolved
        // against it.
        Path base = target.getParent();
        Path sources = Paths.get(System.getProperty("sources"));
        Path out = Paths.get(System.getProperty("out"));
        // The sources are copied first so that inSources, which is used in the stamp signature and
        // in writeR, checks the copied tree as it stands for this run.
        copySources(sources, out, Paths.get(System.getProperty("excluded")));

        // Main AARs are unpacked before test AARs, and libs uses putIfAbsent, so when two AARs
        // declare the same package the first one listed keeps its R.txt.
        List<Path> main = aars("aar-main.txt"), test = aars("aar-test.txt");
        List<Path> res = new ArrayList<>();
        Map<String, Path> libs = new LinkedHashMap<>();
        for (Path aar : main) unpack(aar, target.resolve("classes"), res, libs);
        for (Path aar : test) unpack(aar, target.resolve("test-classes"), res, libs);

        Path frameworkApk = android.resolve("framework.apk");
        // The apk is zipped only when it is absent; once it exists it is reused as is on later
        // runs.
        if (!Files.exists(frameworkApk)) zip(android.resolve("framework"), frameworkApk);

        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path appRes = base.resolve("src/main/res"), assets = base.resolve("src/main/assets");
        // --output-text-symbols writes R.txt into the android directory, which writeR reads; -F is
        // the linked resource package; the -J directory is created just before aapt runs.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "--no-crunch",
                "--no-version-vectors", "-M", manifest.toString(), "-I", frameworkApk.toString(),
                "--min-sdk-version", "21", "--target-sdk-version", "34",
                "-F", android.resolve("resources.ap_").toString(), "--output-text-symbols", android.toString(),
                "-J", android.resolve("aapt-java").toString()));
        // The app's res is passed before every AAR res, and aapt takes the first match from left
        // to right, so app resources override library ones.
        if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
        for (Path r : res) { cmd.add("-S"); cmd.add(r.toString()); }
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }

        Path stamp = android.resolve("aapt.stamp");
        // The signature is the whole command plus the packages whose R.java already exists in the
        // copied sources. A different AAR set, different paths, or a library R.java added to or
        // removed from the sources all change it and force a rerun.
        String signature = String.join(" ", cmd) + " R:" + libs.keySet().stream().filter(k -> inSources(out, k)).collect(Collectors.joining(","));
        // The age check covers only the manifest, app res and assets; AAR inputs count only
        // through their paths, which appear in the command.
        long newest = Math.max(newest(manifest), Math.max(newest(appRes), newest(assets)));
        // Linking is skipped only when the command is unchanged and the stamp is at least as new
        // as every input. Because the stamp is written last, a failure in aapt or writeR leaves it
        // unwritten and the next run tries again.
        if (Files.exists(stamp) && Files.readString(stamp).equals(signature)
                && Files.getLastModifiedTime(stamp).toMillis() >= newest) return;
        Files.createDirectories(android.resolve("aapt-java"));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // inheritIO sends aapt's messages to the build log, and any nonzero exit stops the step
        // before the R classes or the stamp are written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        writeR(base, out, libs);
        Files.writeString(stamp, signature);
    }

    // ---- sources less the not-building list ----
    static void copySources(Path from, Path to, Path listFile) throws IOException {
        // Entries are paths relative to the sources root, written with '/'. Blank lines and lines
        // starting with '#' are ignored, and every other line is trimmed.
        Set<String> excluded = new HashSet<>();
        if (Files.exists(listFile))
            for (String l : Files.readAllLines(listFile)) if (!l.isBlank() && !l.startsWith("#")) excluded.add(l.trim());
        Set<Path> wanted = new HashSet<>();
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // Backslashes are turned into '/' so that the relative path can match list entries
                // on any platform.
                String rel = from.relativize(f).toString().replace('\\', '/');
                if (excluded.contains(rel)) continue;
                Path dst = to.resolve(rel);
                wanted.add(dst);
                // A file is copied only when its size or modification time differs.
                // COPY_ATTRIBUTES keeps the source's time on the copy, so the next run sees a
                // match.
                if (Files.exists(dst) && Files.size(dst) == Files.size(f)
                        && Files.getLastModifiedTime(dst).equals(Files.getLastModifiedTime(f))) continue;
                Files.createDirectories(dst.getParent());
                Files.copy(f, dst, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
            }
        }
        // Any file in the output that was not produced on this run is deleted, so newly excluded
        // or removed sources disappear; empty directories are left in place.
        if (Files.isDirectory(to)) try (Stream<Path> s = Files.walk(to)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) if (!wanted.contains(f)) Files.delete(f);
        }
    }

    // ---- AARs ----
    static List<Path> aars(String file) throws IOException {
        Path f = target.resolve(file);
        if (!Files.exists(f)) return List.of();
        String s = Files.readString(f).trim();
        if (s.isEmpty()) return List.of();
        // The file holds paths joined by the platform path separator, for example "a.aar:b.aar" on
        // Unix, which gives two paths.
        return Arrays.stream(s.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toList());
    }

    static void unpack(Path aar, Path classes, List<Path> res, Map<String, Path> libs) throws IOException {
        // This assumes a Maven repository layout. For example, .../g/a/v/a-v.aar gives the
        // directory name "g.a-v", and only the last segment of the group is used.
        Path version = aar.getParent(), artifact = version.getParent(), group = artifact.getParent();
        String name = group.getFileName() + "." + artifact.getFileName() + "-" + version.getFileName();
        Path dir = android.resolve("aar").resolve(name);
        Path done = dir.resolve(".done");
        Files.createDirectories(classes);
        // There are two markers, one in the unpack directory and one in the class directory. If
        // either is missing, the whole AAR is extracted again, jars included.
        if (!Files.exists(done) || !Files.exists(classes.resolve(".aar-" + name))) {
            try (ZipFile z = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    // The contents of each jar are merged into the shared class directory, while
                    // res, R.txt, the manifest and assets go to the unpack directory; any other
                    // entries are skipped.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = z.getInputStream(e)) { extractJar(in, classes); }
                    } else if (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml") || n.startsWith("assets/")) {
                        Path dst = dir.resolve(n);
                        Files.createDirectories(dst.getParent());
                        try (InputStream in = z.getInputStream(e)) { Files.copy(in, dst, StandardCopyOption.REPLACE_EXISTING); }
                    }
                }
            }
            // The res rewrite happens before .done is written, so an interruption here leaves no
            // marker and the next run extracts the AAR afresh.
            if (Files.isDirectory(dir.resolve("res"))) rewriteRes(dir.resolve("res"));
            // The directory is created so that .done can be written even when the AAR had no res,
            // R.txt, manifest or assets.
            Files.createDirectories(dir);
            Files.writeString(done, "");
            Files.writeString(classes.resolve(".aar-" + name), "");
        }
        // res is added on every run, including when extraction was skipped, because the list is
        // rebuilt each time.
        if (Files.isDirectory(dir.resolve("res"))) res.add(dir.resolve("res"));
        Path m = dir.resolve("AndroidManifest.xml"), rtxt = dir.resolve("R.txt");
        // Only an AAR that has a manifest package and a non-empty R.txt gets an R class of its
        // own.
        if (Files.exists(m) && Files.exists(rtxt) && Files.size(rtxt) > 0) {
            Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(m));
            if (pm.find()) libs.putIfAbsent(pm.group(1), rtxt);
        }
    }

    static void extractJar(InputStream in, Path classes) throws IOException {
        // This stream is left open; the caller's try-with-resources closes the underlying entry
        // stream.
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            String n = e.getName();
            // The jar manifest, signature files, module-info and multi-release entries are
            // skipped, so only plain classes and resources are merged. A same-named file from a
            // later jar replaces the earlier one.
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")
                    || n.equals("module-info.class") || n.startsWith("META-INF/versions/")) continue;
            Path dst = classes.resolve(n);
            Files.createDirectories(dst.getParent());
            // Copying from the ZipInputStream reads only to the end of the current entry.
            Files.copy(z, dst, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    // aapt v1 can't read some aapt2-only forms found in newer AARs: rewrite them in the unpacked copy.
    static void rewriteRes(Path res) throws IOException {
        // Macros are collected from every values directory before any file is rewritten, because a
        // macro can be used in a file walked before the file that defines it.
        Map<String, String> macros = new HashMap<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList()); }
        // The leading \s* makes the removal also drop the whitespace before each macro element.
        Pattern macro = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");
        for (Path f : files) {
            if (!f.getParent().getFileName().toString().startsWith("values")) continue;
            Matcher mm = macro.matcher(Files.readString(f));
            while (mm.find()) macros.put("@macro/" + mm.group(1), mm.group(2).trim());
        }
        for (Path f : files) {
            String s = Files.readString(f), o = s;
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            s = macro.matcher(s).replaceAll("");
            // A use is replaced only when it is directly followed by '<' or '"'. This keeps
            // "@macro/a" from touching "@macro/ab".
            for (Map.Entry<String, String> e : macros.entrySet()) s = s.replace(e.getKey() + "<", e.getValue() + "<").replace(e.getKey() + "\"", e.getValue() + "\"");
            if (values) {
                // For example, <id name="x"/> becomes <item type="id" name="x"/>.
                s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                // The format is dropped from android: attributes, and the next line handles the
                // same case with the attribute order reversed.
                s = s.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
                s = s.replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", "<attr name=\"$1\"");
                // For example, <dimen name="w">50%</dimen> becomes an item of type dimen holding
                // "50%".
                s = s.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>", "<item type=\"dimen\" name=\"$1\">$2</item>");
                s = dedupeStyleableAttrs(s);
            } else {
                // Outside values directories, every @id/ reference becomes @+id/, so the id is
                // created if no file declares it.
                s = s.replaceAll("\"@id/", "\"@+id/");
            }
            // Only files whose text actually changed are written back.
            if (!s.equals(o)) Files.writeString(f, s);
        }
    }

    /**
     * Within each declare-styleable block, the first attr of each name is kept and later ones are
     * removed together with their leading whitespace. The seen set is reset for every block.
     */
    static String dedupeStyleableAttrs(String s) {
        Matcher m = Pattern.compile("(?s)<declare-styleable[^>]*>.*?</declare-styleable>").matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String block = m.group();
            Set<String> seen = new HashSet<>();
            // An attr may be self-closing or may have children up to </attr>. The reluctant match
            // stops at the first closing form it meets.
            Matcher a = Pattern.compile("(?s)\\s*<attr name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)").matcher(block);
            StringBuilder b = new StringBuilder();
            while (a.find()) a.appendReplacement(b, Matcher.quoteReplacement(seen.add(a.group(1)) ? a.group() : ""));
            a.appendTail(b);
            // quoteReplacement stops '$' and '\' in the XML from being read as group references.
            m.appendReplacement(sb, Matcher.quoteReplacement(b.toString()));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    // ---- R classes ----
    static void writeR(Path base, Path sources, Map<String, Path> libs) throws IOException {
        // The output tree is emptied on every run so that R files for packages no longer needed
        // disappear. Reverse order deletes children before their directories.
        Path gen = target.resolve("generated-sources/aapt");
        if (Files.isDirectory(gen)) try (Stream<Path> s = Files.walk(gen)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
        List<String[]> all = readSymbols(android.resolve("R.txt"));
        Map<String, String> ids = new HashMap<>();
        // An R.txt line such as "int id foo 0x..." is split into Java type, resource type, name
        // and value, and this map is keyed "id/foo".
        for (String[] e : all) ids.put(e[1] + "/" + e[2], e[3]);
        // The package property is required, because List.of rejects null.
        List<String> full = new ArrayList<>(List.of(System.getProperty("package")));
        for (String x : System.getProperty("extraPackages", "").split(",")) if (!x.isBlank()) full.add(x.trim());
        List<String> missing = new ArrayList<>();
        Set<String> written = new HashSet<>();
        // Each package is written once. The app and extra packages go first, so a library that
        // shares one of those packages keeps the full symbol set.
        for (String pkg : full) if (written.add(pkg) && !inSources(sources, pkg)) writeR(gen, pkg, all);
        for (Map.Entry<String, Path> lib : libs.entrySet()) {
            String pkg = lib.getKey();
            if (!written.add(pkg) || inSources(sources, pkg)) continue;
            List<String[]> own = new ArrayList<>();
            for (String[] e : readSymbols(lib.getValue())) {
                // A library's symbols take their values from the linked R.txt. Symbols that the
                // linked R.txt does not have are left out and listed in missing-symbols.txt.
                String v = ids.get(e[1] + "/" + e[2]);
                if (v == null) { missing.add(pkg + " " + e[1] + " " + e[2]); continue; }
                own.add(new String[]{e[0], e[1], e[2], v});
            }
            writeR(gen, pkg, own);
        }
        // The file is rewritten on every run, and it is empty when nothing was missing.
        Files.write(android.resolve("missing-symbols.txt"), missing);
    }

    static boolean inSources(Path sources, String pkg) {
        return Files.exists(sources.resolve(pkg.replace('.', '/')).resolve("R.java"));
    }

    static List<String[]> readSymbols(Path rtxt) throws IOException {
        List<String[]> out = new ArrayList<>();
        for (String l : Files.readAllLines(rtxt)) {
            // Splitting into at most four parts keeps an int[] value such as "{ 0x1, 0x2 }" whole
            // in the fourth field; lines with fewer parts are skipped.
            String[] p = l.split(" ", 4);
            if (p.length == 4) out.add(p);
        }
        return out;
    }

    static void writeR(Path gen, String pkg, List<String[]> symbols) throws IOException {
        // The TreeMap sorts the inner classes by resource type, while the fields keep their R.txt
        // order.
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String[] e : symbols) {
            StringBuilder b = types.computeIfAbsent(e[1], k -> new StringBuilder());
            if (e[0].equals("int[]"))
                b.append("    public static final int[] ").append(e[2]).append(" = ").append(e[3]).append(";\n");
            else
                b.append("    public static final int ").append(e[2]).append(" = ").append(e[3]).append(";\n");
        }
        StringBuilder r = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet())
            r.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
        r.append("}\n");
        Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, r.toString());
    }

    // ---- helpers ----
    static long newest(Path p) throws IOException {
        if (!Files.exists(p)) return 0;
        try (Stream<Path> s = Files.walk(p)) {
            // This returns the newest modification time anywhere under p, or 0 when p is missing
            // or empty.
            return s.mapToLong(f -> f.toFile().lastModified()).max().orElse(0);
        }
    }

    static void zip(Path dir, Path zip) throws IOException {
        try (ZipOutputStream z = new ZipOutputStream(Files.newOutputStream(zip)); Stream<Path> s = Files.walk(dir)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // Entries are named relative to dir with '/', and only regular files are added,
                // with no directory entries.
                z.putNextEntry(new ZipEntry(dir.relativize(f).toString().replace('\\', '/')));
                Files.copy(f, z);
                z.closeEntry();
            }
        }
    }
}
