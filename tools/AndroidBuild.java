// The Android part of the Maven build, run by exec-maven-plugin in generate-sources (JDK single-file launch,
// with android-all on the class path): puts each AAR's classes
// on the class path, compiles and links the resources with Debian's aapt2 and writes the R classes and
// Robolectric's test_config.properties.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidBuild {
    /**
     * Only aapt2 is run from this fixed path; the plain aapt used for the framework dump and the
     * supplement package is looked up on PATH.
     */
    static final String AAPT2 = "/usr/lib/android-sdk/build-tools/debian/aapt2";
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final String APP_PACKAGE = "au.gov.dravilix.nrs";
    /**
     * Set once by main from args[0] before anything else runs; every other method resolves its
     * paths from these, so they must not be called before main has set them.
     */
    static Path base, target, work;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        work = target.resolve("android");
        Files.createDirectories(work);
        // AARs are unpacked first because buildResources reads their res folders, R.txt and
        // manifests from the unpacked directories.
        List<Path> aars = unpackAars();
        buildResources(aars);
    }

    static List<Path> unpackAars() throws IOException {
        Path classes = target.resolve("classes");
        List<Path> aars;
        try (Stream<Path> s = Files.list(target.resolve("aars"))) {
            // Sorting by file name fixes the order of the res folders later on, and with it which
            // library wins when two define the same resource.
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        // Once this marker exists, later runs skip copying the jars' classes; removing
        // target/classes removes it and makes the next run copy them again.
        Path marker = classes.resolve(".aar-classes");
        boolean unpacked = Files.exists(marker);
        for (Path aar : aars) {
            Path dir = work.resolve("aar").resolve(aar.getFileName().toString().replaceFirst("\\.aar$", ""));
            // Each AAR is unzipped only if its directory is missing, so an AAR replaced under the
            // same file name keeps its old contents until work/aar is deleted.
            if (!Files.exists(dir)) unzip(aar, dir);
            // The unzip above still runs when classes are already copied, since the resources are
            // needed on every run.
            if (unpacked) continue;
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs")))
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.forEach(jars::add); }
            for (Path jar : jars) unzipClasses(jar, classes);
        }
        // Needed when there are no AARs at all, as nothing else has created the directory before
        // the marker is written there.
        Files.createDirectories(classes);
        if (!unpacked) Files.createFile(marker);
        // Gives the unpacked directory of every AAR, whether or not its classes were copied on
        // this run.
        return aars.stream().map(a -> work.resolve("aar").resolve(a.getFileName().toString().replaceFirst("\\.aar$", "")))
                .collect(Collectors.toList());
    }

    static void buildResources(List<Path> aars) throws Exception {
        Path resCopies = work.resolve("res");
        // Rebuilt from scratch on each run, so files of a removed AAR or a deleted app resource
        // don't linger in the copies.
        deleteTree(resCopies);
        List<Path> resDirs = new ArrayList<>();
        for (Path aar : aars) if (Files.isDirectory(aar.resolve("res"))) resDirs.add(aar.resolve("res"));
        Path appRes = base.resolve("src/main/res");
        // The app's res comes last; aapt2 link gives the last conflicting -R input precedence, so
        // app resources override library ones.
        if (Files.isDirectory(appRes)) resDirs.add(appRes);

        // aapt2 10 has no <macro>: inline them.
        Map<String, String> macros = new HashMap<>();
        // DOTALL lets a body span lines; the lazy group stops at the first closing tag.
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">(.*?)</macro>", Pattern.DOTALL);
        for (Path dir : resDirs) for (Path f : xmlFiles(dir)) {
            Matcher m = macro.matcher(read(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        Pattern macroRef = Pattern.compile("@macro/([\\w.]+)");
        List<Path> copies = new ArrayList<>();
        StringBuilder allXml = new StringBuilder();
        for (int i = 0; i < resDirs.size(); i++) {
            Path dir = resDirs.get(i);
            String name = dir.equals(appRes) ? "app" : dir.getParent().getFileName().toString();
            // The three-digit index keeps names unique and in link order; the third folder, from
            // foo.aar, becomes 002-foo.
            Path copy = resCopies.resolve(String.format("%03d-%s", i, name));
            copies.add(copy);
            try (Stream<Path> s = Files.walk(dir)) {
                for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                    Path out = copy.resolve(dir.relativize(f).toString());
                    Files.createDirectories(out.getParent());
                    // Non-XML files such as images are copied unchanged.
                    if (!f.toString().endsWith(".xml")) { Files.copy(f, out); continue; }
                    // Definitions are removed because aapt2 would reject them.
                    String text = macro.matcher(read(f)).replaceAll("");
                    // Up to five passes let a macro whose body names another macro resolve; an
                    // unknown name is put back as written, so that text keeps its reference and
                    // the loop just ends after five passes.
                    for (int depth = 0; depth < 5 && text.contains("@macro/"); depth++)
                        text = macroRef.matcher(text).replaceAll(r -> Matcher.quoteReplacement(
                                macros.getOrDefault(r.group(1), r.group(0))));
                    // Every processed XML is gathered so frameworkSupplement can scan which
                    // android: names are used.
                    allXml.append(text).append('\n');
                    Files.writeString(out, text);
                }
            }
        }
        // Built before linking because its APK is passed to link as an included package.
        Path supplement = frameworkSupplement(allXml.toString());

        Path flat = work.resolve("flat");
        deleteTree(flat);
        Files.createDirectories(flat);
        // --java writes the app's R class, and R.txt lists every final id that libraryRClasses
        // later copies into the library R classes.
        List<String> link = new ArrayList<>(List.of(AAPT2, "link", "-o", work.resolve("resources.ap_").toString(),
                "--manifest", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", FRAMEWORK, "-I", supplement.toString(), "--auto-add-overlay", "--warn-manifest-validation",
                "--java", target.resolve("generated-sources/android").toString(),
                "--output-text-symbols", work.resolve("R.txt").toString()));
        for (Path copy : copies) {
            Path zip = flat.resolve(copy.getFileName() + ".zip");
            // Each copy becomes one zip of compiled files, added with -R in the same order as the
            // folders, which keeps the override order.
            run(AAPT2, "compile", "--dir", copy.toString(), "-o", zip.toString());
            link.add("-R");
            link.add(zip.toString());
        }
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            link.add("-A");
            link.add(base.resolve("src/main/assets").toString());
        }
        // Cleared before link writes into it, so R classes of packages no longer present don't
        // survive.
        deleteTree(target.resolve("generated-sources/android"));
        Files.createDirectories(target.resolve("generated-sources/android"));
        // Arguments are joined with plain spaces and not quoted, so a path containing a space
        // won't replay as written.
        Files.writeString(work.resolve("aapt2-link-command.txt"), String.join(" ", link) + "\n");
        run(link.toArray(new String[0]));
        // Must follow link, as it reads the R.txt that link writes.
        libraryRClasses(aars);

        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // Robolectric reads these keys from this file on the test class path to find the manifest,
        // the linked resources and the package of R.
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + work.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    // framework-res.apk is API 29: the newer android:* resources that the res folders use go into a second
    // package "android", with their real ids read from android-all.
    static Path frameworkSupplement(String allXml) throws Exception {
        Path dir = work.resolve("framework-supplement");
        // Cached across runs; the framework's resource names are dumped only when this file is
        // missing, so it must be deleted if framework-res.apk changes.
        Path names = work.resolve("framework-names.txt");
        if (!Files.exists(names)) {
            // capture drops stderr and ignores the exit status, so a failed dump gives an empty
            // set and every referenced name is then looked up in android-all.
            String dump = capture("aapt", "dump", "resources", FRAMEWORK);
            Matcher m = Pattern.compile(" android:(\\w+)/([\\w.]+):").matcher(dump);
            Set<String> known = new TreeSet<>();
            while (m.find()) known.add(m.group(1) + "/" + m.group(2));
            Files.write(names, known);
        }
        Set<String> known = new HashSet<>(Files.readAllLines(names));
        Set<String> wanted = new TreeSet<>();
        // Three scans collect type/name pairs: references like @android:color/x or @+android:id/x,
        // theme references like ?android:attr/x or ?android:x, and attribute names written as
        // android:x= or inside quotes, so an item named "android:lStar" adds attr/lStar.
        Matcher m = Pattern.compile("@\\+?android:(\\w+)/([\\w.]+)").matcher(allXml);
        while (m.find()) wanted.add(m.group(1) + "/" + m.group(2));
        m = Pattern.compile("\\?android:(?:attr/)?([\\w.]+)").matcher(allXml);
        while (m.find()) wanted.add("attr/" + m.group(1));
        m = Pattern.compile("[\\s\"]android:(\\w+)(?:=|\")").matcher(allXml);
        while (m.find()) wanted.add("attr/" + m.group(1));
        StringBuilder values = new StringBuilder("<resources>\n"), pub = new StringBuilder("<resources>\n");
        for (String w : wanted) {
            if (known.contains(w)) continue;
            String type = w.substring(0, w.indexOf('/')), name = w.substring(w.indexOf('/') + 1);
            // Names without a field in android-all's R classes, such as a misspelled one, are left
            // out.
            Integer id = frameworkId(type, name);
            if (id == null) continue;
            // Only attr, color and dimen are declared; the color and dimen values are placeholders
            // that just let the link resolve, and lStar alone gets a float format.
            switch (type) {
                case "attr": values.append("<attr name=\"").append(name).append('"')
                        .append(name.equals("lStar") ? " format=\"float\"" : "").append("/>\n"); break;
                case "color": values.append("<color name=\"").append(name).append("\">#ff808080</color>\n"); break;
                case "dimen": values.append("<dimen name=\"").append(name).append("\">0dp</dimen>\n"); break;
                default: continue;
            }
            // Pinning the id from android-all gives compiled references the same id the framework
            // uses on the device.
            pub.append(String.format("<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, id));
        }
        // Both files' text together serve as the stamp that decides whether the APK can be reused.
        String content = values + "</resources>\n" + pub + "</resources>\n";
        Path apk = dir.resolve("framework-supplement.apk");
        Path stamp = dir.resolve("content.txt");
        if (Files.exists(apk) && Files.exists(stamp) && read(stamp).equals(content)) return apk;
        deleteTree(dir);
        Files.createDirectories(dir.resolve("res/values"));
        // Naming the package android makes android: references resolve into this APK alongside
        // framework-res.apk.
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Files.writeString(dir.resolve("res/values/values.xml"), values + "</resources>\n");
        Files.writeString(dir.resolve("res/values/public.xml"), pub + "</resources>\n");
        // -x lets aapt build a non-application package, which the framework ids of the public
        // entries need.
        run("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString());
        // Written only after packaging succeeds, since run throws on failure, so a failed build
        // never leaves a matching stamp.
        Files.writeString(stamp, content);
        return apk;
    }

    static Integer frameworkId(String type, String name) {
        try {
            // The nested class is named by type, so attr/lStar reads android.R$attr.lStar.
            return Class.forName("android.R$" + type).getField(name).getInt(null);
        } catch (ReflectiveOperationException | LinkageError e) {
            return null;
        }
    }

    // AARs ship R.txt, not R classes: one R per library package with that R.txt's symbols and the final values.
    static void libraryRClasses(List<Path> aars) throws IOException {
        Map<String, String> finalValues = new HashMap<>();
        // An R.txt line is javaType resType name value, so "int color primary 0x7f050001" maps
        // "color primary" to "int 0x7f050001"; lines with fewer than four parts are skipped.
        for (String line : Files.readAllLines(work.resolve("R.txt"))) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) finalValues.put(p[1] + " " + p[2], p[0] + " " + p[3]);
        }
        Map<String, Set<String>> byPackage = new TreeMap<>();
        for (Path aar : aars) {
            Path rtxt = aar.resolve("R.txt");
            // AARs without an R.txt, or with an empty one, get no R class.
            if (!Files.exists(rtxt) || Files.size(rtxt) == 0) continue;
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(aar.resolve("AndroidManifest.xml")));
            // Only the manifest's first package attribute counts; the app's own package is skipped
            // because link already wrote its R class.
            if (!m.find() || m.group(1).equals(APP_PACKAGE)) continue;
            // AARs that share a package merge their symbols into one R class.
            Set<String> symbols = byPackage.computeIfAbsent(m.group(1), k -> new TreeSet<>());
            for (String line : Files.readAllLines(rtxt)) {
                String[] p = line.split(" ", 4);
                // Only symbols that survived the link are kept, each with the app's final value
                // rather than the library's.
                if (p.length == 4 && finalValues.containsKey(p[1] + " " + p[2])) symbols.add(p[1] + " " + p[2]);
            }
        }
        for (Map.Entry<String, Set<String>> e : byPackage.entrySet()) {
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String symbol : e.getValue()) {
                String type = symbol.substring(0, symbol.indexOf(' ')), name = symbol.substring(symbol.indexOf(' ') + 1);
                String[] value = finalValues.get(symbol).split(" ", 2);
                // Fields are static but not final, so library code compiled against them reads the
                // values at run time.
                types.computeIfAbsent(type, k -> new StringBuilder()).append("    public static ").append(value[0])
                        .append(' ').append(name).append(" = ")
                        .append(value[0].equals("int[]") ? value[1].replace("{", "new int[] {") : value[1]).append(";\n");
            }
            StringBuilder java = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            types.forEach((type, body) -> java.append("  public static final class ").append(type).append(" {\n")
                    .append(body).append("  }\n"));
            java.append("}\n");
            // Written under generated-sources/android next to the app's R, where link put its
            // --java output.
            Path out = target.resolve("generated-sources/android").resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, java);
        }
    }

    static List<Path> xmlFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            // Recursive, so XML in every resource subfolder is included.
            return s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
    }

    static void unzip(Path zip, Path dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = dir.resolve(e.getName()).normalize();
                // An entry whose normalized path leaves dir, for example through .. segments, is
                // skipped; directories are created only as their files need them.
                if (!out.startsWith(dir) || e.isDirectory()) continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void unzipClasses(Path jar, Path dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                // The jar manifest, signature files and every module-info.class, including
                // multi-release ones, are dropped, while all other entries, resources included,
                // are copied.
                if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/.*\\.(SF|RSA|DSA)")
                        || n.endsWith("module-info.class")) continue;
                Path out = dir.resolve(n).normalize();
                if (!out.startsWith(dir)) continue;
                Files.createDirectories(out.getParent());
                // Later jars overwrite files of the same path from earlier ones, following the
                // sorted AAR order and classes.jar before libs.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        // A missing path is a no-op; NOFOLLOW_LINKS makes a dangling symlink count as present so
        // it is still removed.
        if (!Files.exists(dir, LinkOption.NOFOLLOW_LINKS)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order visits children before their parents, so each directory is already
            // empty when it is deleted.
            for (Path p : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(p);
        }
    }

    static String read(Path f) throws IOException {
        return new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
    }

    static void run(String... command) throws IOException, InterruptedException {
        // inheritIO sends the tool's output to the build log; a non-zero exit becomes an
        // IOException naming the command.
        Process p = new ProcessBuilder(command).inheritIO().start();
        if (p.waitFor() != 0) throw new IOException("failed (" + p.exitValue() + "): " + String.join(" ", command));
    }

    static String capture(String... command) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        // Stdout is drained before waitFor so a large dump can't stall the child on a full pipe;
        // the exit status is never checked.
        byte[] out = p.getInputStream().readAllBytes();
        p.waitFor();
        return new String(out, StandardCharsets.UTF_8);
    }
}
