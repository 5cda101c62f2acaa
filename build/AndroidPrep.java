/*
 * Prepares Android inputs for a plain JVM build in one of two modes: with first argument "res" it
 * only copies a res tree and flattens data-binding layouts, otherwise it runs the full
 * preparation. In the full run, unpackAll fills two collections while unpacking the main aars: a
 * list of patched res folders and a sorted set of library packages. Both then shape a single aapt
 * command line. Order matters: aars are unpacked and their res patched before aapt reads them, and
 * test_config.properties is written only after aapt exits with 0, so a failed run writes no new
 * config.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven at generate-sources (JDK single-file launch, nothing to compile first).
 * Unpacks the aars that Maven copied, puts their classes on the compile and test classpaths,
 * runs Debian's aapt over the app's res and every aar's res (R classes and the resource apk),
 * and writes the test config that Robolectric reads.
 *
 * Arguments: basedir buildDir mainAarDir testAarDir classesDir testClassesDir extraPackages(colon separated)
 */
public class AndroidPrep {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        // Second mode: the arguments are "res", the source res folder and the target folder, and
        // nothing else runs.
        if (args[0].equals("res")) {
            copyAppRes(Paths.get(args[1]), Paths.get(args[2]));
            return;
        }
        // Made absolute because these paths are written into test_config.properties, which is read
        // later from whatever working directory the tests use.
        Path base = Paths.get(args[0]).toAbsolutePath();
        Path buildDir = Paths.get(args[1]).toAbsolutePath();
        Path mainAars = Paths.get(args[2]), testAars = Paths.get(args[3]);
        Path classes = Paths.get(args[4]), testClasses = Paths.get(args[5]);
        // The optional seventh argument; when it is missing, no extra packages are added.
        String extra = args.length > 6 ? args[6].trim() : "";
        Path out = buildDir.resolve("android");
        Path aarRoot = out.resolve("aars");
        // Cleared on every run so that an aar no longer copied leaves no unpacked folder behind;
        // the classes folders are not cleared here.
        deleteTree(aarRoot);
        Files.createDirectories(aarRoot);

        List<Path> resDirs = new ArrayList<>();
        // TreeSet keeps package names unique and sorted, so --extra-packages comes out the same on
        // every run.
        Set<String> packages = new TreeSet<>();
        unpackAll(mainAars, aarRoot, classes, resDirs, packages);
        // Test aars only add classes to the test classpath; passing null for both collections
        // makes unpackAll skip res and packages.
        unpackAll(testAars, aarRoot, testClasses, null, null);

        Path gen = buildDir.resolve("generated-sources/aapt");
        // Emptied first so R classes of packages that dropped off the list do not linger among the
        // generated sources.
        deleteTree(gen);
        Files.createDirectories(gen);
        Path assets = out.resolve("assets");
        // Created even when the app has no assets, because -A is always passed.
        Files.createDirectories(assets);
        Path appAssets = base.resolve("src/main/assets");
        if (Files.isDirectory(appAssets)) copyTree(appAssets, assets);

        String appPackage = manifestPackage(base.resolve("src/main/AndroidManifest.xml"));
        // The app's own R class comes from the manifest given with -M, so its package is taken out
        // of the extra list in case an aar declares the same one.
        packages.remove(appPackage);
        // Entries may be separated by colons, commas or whitespace, and a lone "-" adds nothing.
        // Example: "a.b, c.d" adds a.b and c.d.
        for (String p : extra.split("[:,\\s]+")) if (!p.isEmpty() && !p.equals("-")) packages.add(p);

        // -f overwrites existing outputs, -m writes R.java into package folders under -J,
        // --auto-add-overlay accepts resources that exist only in later -S folders, -I links
        // against the framework, -F names the resource apk and -A names the assets.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK,
                "-J", gen.toString(), "-F", out.resolve("resources.ap_").toString(), "-A", assets.toString()));
        // Each listed package gets its own copy of the R class; the flag is left out when the set
        // is empty.
        if (!packages.isEmpty()) {
            cmd.add("--extra-packages");
            cmd.add(String.join(":", packages));
        }
        Path appRes = out.resolve("res");
        // App res goes first and comes from the flattened copy, not src/main/res, so aapt never
        // sees <layout> or <data> wrappers. The aar res folders follow in sorted aar order.
        if (Files.isDirectory(base.resolve("src/main/res"))) {
            copyAppRes(base.resolve("src/main/res"), appRes);
            cmd.add("-S");
            cmd.add(appRes.toString());
        }
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        // Each argument is wrapped in single quotes so the command can be rerun from a shell.
        Files.writeString(out.resolve("aapt-command.txt"), cmd.stream().map(s -> "'" + s + "'").collect(Collectors.joining(" ")));
        // Stdout and stderr go together into aapt.log, and waitFor blocks until aapt exits.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(out.resolve("aapt.log").toFile()).start();
        int rc = p.waitFor();
        if (rc != 0) {
            System.err.println(Files.readString(out.resolve("aapt.log")));
            throw new IllegalStateException("aapt failed (" + rc + "), see target/android/aapt.log");
        }

        // Placed under the test classes so Robolectric finds it on the test classpath. Its three
        // keys point to the manifest, the resource apk and the package of the R class.
        Path config = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + out.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + appPackage + "\n");
    }

    static void unpackAll(Path dir, Path aarRoot, Path classes, List<Path> resDirs, Set<String> packages) throws IOException {
        if (!Files.isDirectory(dir)) return;
        Files.createDirectories(classes);
        List<Path> aars;
        try (Stream<Path> s = Files.list(dir)) {
            // Sorted by file name. Because copies replace existing files, a class present in two
            // jars ends up as the copy from the later one.
            aars = s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : aars) {
            // Example: "core-1.0.aar" is unpacked into aarRoot/core-1.0.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path target = aarRoot.resolve(name);
            unzip(aar, target);
            Path classesJar = target.resolve("classes.jar");
            if (Files.exists(classesJar)) extractClasses(classesJar, classes);
            Path libs = target.resolve("libs");
            if (Files.isDirectory(libs)) {
                try (Stream<Path> s = Files.list(libs)) {
                    for (Path jar : s.filter(f -> f.toString().endsWith(".jar")).collect(Collectors.toList())) extractClasses(jar, classes);
                }
            }
            if (resDirs == null) continue;
            Path res = target.resolve("res");
            // A res folder counts only if a regular file sits somewhere under it; a tree of empty
            // folders is ignored.
            boolean hasRes = Files.isDirectory(res) && hasFiles(res);
            Path rtxt = target.resolve("R.txt");
            // An empty R.txt counts as having no resource symbols.
            boolean hasR = Files.exists(rtxt) && Files.size(rtxt) > 0;
            if (hasRes) {
                patchRes(res);
                resDirs.add(res);
            }
            // An aar that has symbols but no res still gets its package listed, so an R class is
            // generated for that package.
            if (hasRes || hasR) {
                String pkg = manifestPackage(target.resolve("AndroidManifest.xml"));
                if (pkg != null) packages.add(pkg);
            }
        }
    }

    /** Rewrites what aapt v1 cannot read in aar resources (aapt2-era forms). */
    static void patchRes(Path res) throws IOException {
        Pattern qualified = Pattern.compile(".*-v(\\d+)(-.*)?$");
        List<Path> dirs;
        try (Stream<Path> s = Files.list(res)) { dirs = s.collect(Collectors.toList()); }
        for (Path d : dirs) {
            Matcher m = qualified.matcher(d.getFileName().toString());
            // A folder whose -vN qualifier exceeds 29 is deleted whole. Example: values-v31 yields
            // 31 and is removed, while layout-v21 stays; a name without -v followed by digits does
            // not match.
            if (m.matches() && Integer.parseInt(m.group(1)) > 29) { deleteTree(d); continue; }
            // startsWith also matches qualified folders such as values-night or layout-land. Only
            // .xml files directly inside each folder are read.
            boolean values = d.getFileName().toString().startsWith("values");
            boolean layout = d.getFileName().toString().startsWith("layout");
            List<Path> files;
            try (Stream<Path> s = Files.list(d)) { files = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList()); }
            for (Path f : files) {
                String text = Files.readString(f, StandardCharsets.UTF_8), orig = text;
                if (values) {
                    // Example: <id name="x"/> becomes <item type="id" name="x"/>.
                    text = text.replaceAll("<id\\s+name=", "<item type=\"id\" name=");
                    // Drops format from attr declarations that name an android: attribute, whether
                    // format comes before name or after it. Example: <attr format="color"
                    // name="android:textColor"/> becomes <attr name="android:textColor"/>.
                    text = text.replaceAll("(<attr\\s+)format=\"[^\"]*\"\\s+(name=\"android:[^\"]*\")", "$1$2");
                    text = text.replaceAll("(<attr\\s+name=\"android:[^\"]*\")\\s+format=\"[^\"]*\"", "$1");
                    // Percent dimens become fraction items. Example: <dimen name="w">50%</dimen>
                    // becomes <item type="dimen" format="fraction" name="w">50%</item>.
                    text = text.replaceAll("<dimen name=\"([^\"]*)\">([0-9.]+%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                }
                // Every quoted @id/ reference in a layout turns into @+id/, so the layout itself
                // creates any id it refers to.
                if (layout) text = text.replace("\"@id/", "\"@+id/");
                if (!text.equals(orig)) Files.writeString(f, text, StandardCharsets.UTF_8);
            }
        }
    }

    /**
     * Copies the app's res, turning each data-binding layout into the plain layout that the data
     * binding compiler would hand on: the root view inside {@code <layout>}, without {@code <data>}.
     */
    static void copyAppRes(Path from, Path to) throws Exception {
        // The target is removed first so that files deleted from the source do not survive in the
        // copy.
        deleteTree(to);
        copyTree(from, to);
        javax.xml.parsers.DocumentBuilderFactory factory = javax.xml.parsers.DocumentBuilderFactory.newInstance();
        // Namespace-unaware parsing keeps tag names as written and exposes xmlns declarations as
        // plain attributes, which the loops below rely on.
        factory.setNamespaceAware(false);
        javax.xml.transform.Transformer transformer = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
        try (Stream<Path> s = Files.walk(to)) {
            for (Path f : s.filter(p -> p.getParent().getFileName().toString().startsWith("layout") && p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                org.w3c.dom.Document doc = factory.newDocumentBuilder().parse(f.toFile());
                org.w3c.dom.Element layout = doc.getDocumentElement();
                // A file whose root is not <layout> is a plain layout and stays as copied.
                if (!layout.getTagName().equals("layout")) continue;
                org.w3c.dom.Element root = null;
                // The last child element that is not <data> becomes the new root; text and
                // comments between the children are dropped.
                for (org.w3c.dom.Node n = layout.getFirstChild(); n != null; n = n.getNextSibling()) {
                    if (n instanceof org.w3c.dom.Element && !((org.w3c.dom.Element) n).getTagName().equals("data")) root = (org.w3c.dom.Element) n;
                }
                org.w3c.dom.NamedNodeMap attrs = layout.getAttributes();
                // Namespace declarations sit on <layout>, so each one the new root lacks is copied
                // onto it before <layout> goes away. Declarations the root already has keep their
                // own value.
                for (int i = 0; i < attrs.getLength(); i++) {
                    org.w3c.dom.Node a = attrs.item(i);
                    if (a.getNodeName().startsWith("xmlns") && !root.hasAttribute(a.getNodeName())) root.setAttribute(a.getNodeName(), a.getNodeValue());
                }
                // The chosen element replaces <layout> as the document element along with its
                // subtree, and the file is then overwritten in place.
                doc.replaceChild(root, layout);
                transformer.transform(new javax.xml.transform.dom.DOMSource(doc), new javax.xml.transform.stream.StreamResult(f.toFile()));
            }
        }
    }

    /**
     * Returns the first package="..." value found by matching the text, not by parsing XML.
     * Returns null when the file is missing or has no such attribute.
     */
    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
    }

    static void unzip(Path zip, Path target) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Entry names are normalized, and any entry that would land outside target, such
                // as one starting with ../, is skipped.
                Path f = target.resolve(e.getName()).normalize();
                if (!f.startsWith(target)) continue;
                if (e.isDirectory()) { Files.createDirectories(f); continue; }
                // Parent folders are created for each file because an archive need not contain
                // directory entries.
                Files.createDirectories(f.getParent());
                Files.copy(in, f, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void extractClasses(Path jar, Path classes) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                // Skips the jar manifest, module-info.class and signature files directly under
                // META-INF. Each of these describes a single jar and would collide when several
                // jars share one classes folder; other META-INF files are kept.
                if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")
                        || n.matches("META-INF/[^/]*\\.(SF|RSA|DSA|EC)")) continue;
                Path f = classes.resolve(n).normalize();
                if (!f.startsWith(classes.normalize())) continue;
                Files.createDirectories(f.getParent());
                Files.copy(in, f, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            // Files.walk lists a folder before its contents, so each target folder exists before
            // files are copied into it. The root itself maps to to.
            for (Path f : s.collect(Collectors.toList())) {
                Path t = to.resolve(from.relativize(f).toString());
                if (Files.isDirectory(f)) Files.createDirectories(t);
                else Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order visits children before their parent, so each folder is already empty
            // when it is deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
