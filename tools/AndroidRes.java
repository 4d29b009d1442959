import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step between "AARs copied" and "compile" (run by exec-maven-plugin as a single-file
 * Java program, so the build needs only the JDK, Maven and Debian's aapt):
 *  1. every AAR (copied by maven-dependency-plugin to target/aars/main = compile/runtime scope,
 *     target/aars/all = also test scope): classes.jar and libs/*.jar are expanded into
 *     target/classes resp. target/test-classes (so they are on every class path), and its
 *     res/, R.txt and package are kept under target/aar/{main,test}/NAME;
 *  2. library resources that use framework attributes unknown to the API-29 framework-res.apk
 *     (e.g. android:lStar) are patched (see patchXml);
 *  3. aapt (v1) compiles src/main/res + all library res into target/resources.ap_ and writes
 *     R.java for the app package, and R.txt;
 *  4. an R.java for every library package with a non-empty R.txt is written with the library's
 *     own symbols and the final ids from the app's R.txt (what AGP does for libraries).
 * Usage: java tools/AndroidRes.java BASEDIR APP_PACKAGE FRAMEWORK_RES_APK R_PACKAGE
 * (R_PACKAGE: the package of the app's own R class, which the code imports)
 */
public class AndroidRes {
    static Path base, target;
    static Set<String> frameworkAttrs;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        String appPackage = args[1];
        Path framework = Paths.get(args[2]);
        target = base.resolve("target");
        long t0 = System.currentTimeMillis();
        frameworkAttrs = frameworkAttrs(framework);
        deleteTree(target.resolve("aar"));

        Map<String, Path> libRes = new TreeMap<>();     // package -> res dir
        Map<String, List<Path>> libRtxt = new TreeMap<>(); // package -> R.txt files
        int n = 0;
        // target/aars/main: AARs of compile/runtime scope; target/aars/all: also the test-scope ones
        Set<String> mainNames = new HashSet<>(list(target.resolve("aars/main")));
        for (String scope : List.of("main", "test")) {
            Path in = target.resolve("aars").resolve(scope.equals("main") ? "main" : "all");
            Path classes = target.resolve(scope.equals("main") ? "classes" : "test-classes");
            for (String file : list(in)) {
                if (scope.equals("test") && mainNames.contains(file)) continue;
                Path aar = in.resolve(file);
                String name = file.replaceAll("\\.aar$", "");
                Path dir = target.resolve("aar").resolve(scope).resolve(name);
                String pkg = unpack(aar, dir, classes);
                n++;
                if (pkg == null) continue;
                Path rtxt = dir.resolve("R.txt");
                if (Files.exists(rtxt) && Files.size(rtxt) > 0) libRtxt.computeIfAbsent(pkg, k -> new ArrayList<>()).add(rtxt);
                if (Files.isDirectory(dir.resolve("res"))) libRes.put(name, dir.resolve("res"));
            }
        }
        long t1 = System.currentTimeMillis();

        // attrs that stand in for framework attrs unknown to framework-res.apk (see patchXml)
        Path compat = target.resolve("aar/compat-res/values");
        Files.createDirectories(compat);
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String a : new TreeSet<>(renamedAttrs))
            sb.append("  <attr name=\"android_").append(a).append("\" format=\"reference|string|color|dimension|boolean|integer|float|fraction\"/>\n");
        Files.writeString(compat.resolve("compat_attrs.xml"), sb.append("</resources>\n").toString());

        Path gen = target.resolve("generated-sources/r");
        Path symbols = target.resolve("aapt");
        deleteTree(gen);
        Files.createDirectories(gen);
        Files.createDirectories(symbols);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", framework.toString(),
                "-J", gen.toString(), "--output-text-symbols", symbols.toString(),
                "-F", target.resolve("resources.ap_").toString(), "--custom-package", args[3]));
        // first -S wins on duplicates: app first, then libraries, then the compat attrs
        cmd.addAll(List.of("-S", base.resolve("src/main/res").toString()));
        for (Path r : libRes.values()) cmd.addAll(List.of("-S", r.toString()));
        cmd.addAll(List.of("-S", compat.getParent().toString()));
        if (Files.isDirectory(base.resolve("src/main/assets"))) cmd.addAll(List.of("-A", base.resolve("src/main/assets").toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));
        long t2 = System.currentTimeMillis();

        // R for every library package, from the library's R.txt with the app's final ids
        Map<String, String> ids = new HashMap<>();   // "type name" -> value
        for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            if (f.length == 4) ids.put(f[1] + " " + f[2], f[3]);
        }
        int classes = 0, missing = 0;
        for (Map.Entry<String, List<Path>> e : libRtxt.entrySet()) {
            if (e.getKey().equals(appPackage)) continue;
            Map<String, TreeMap<String, String>> byType = new TreeMap<>();
            for (Path rtxt : e.getValue())
                for (String line : Files.readAllLines(rtxt)) {
                    String[] f = line.split(" ", 4);
                    if (f.length < 4) continue;
                    String v = ids.get(f[1] + " " + f[2]);
                    if (v == null) { missing++; System.out.println("  not in merged table: " + e.getKey() + " " + f[1] + " " + f[2]); continue; }
                    byType.computeIfAbsent(f[1], k -> new TreeMap<>()).put(f[2], f[0] + " " + v);
                }
            StringBuilder j = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, TreeMap<String, String>> t : byType.entrySet()) {
                j.append("  public static final class ").append(t.getKey()).append(" {\n");
                for (Map.Entry<String, String> s : t.getValue().entrySet()) {
                    String[] tv = s.getValue().split(" ", 2);   // int|int[]  value
                    String value = tv[0].equals("int[]") ? "new int[]" + tv[1] : tv[1];
                    j.append("    public static ").append(tv[0]).append(' ').append(s.getKey()).append(" = ").append(value).append(";\n");
                }
                j.append("  }\n");
            }
            Path out = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, j.append("}\n").toString());
            classes++;
        }
        long t3 = System.currentTimeMillis();
        System.out.printf("AndroidRes: %d AARs unpacked (%d ms), %d res dirs, %d attrs patched, aapt %d ms, %d library R classes (%d symbols not in merged table) %d ms%n",
                n, t1 - t0, libRes.size(), renamedAttrs.size(), t2 - t1, classes, missing, t3 - t2);
    }

    static List<String> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.map(p -> p.getFileName().toString()).filter(n -> n.endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    /** Public attr names of the framework that aapt compiles against. */
    static Set<String> frameworkAttrs(Path framework) throws Exception {
        Process p = new ProcessBuilder("aapt", "dump", "resources", framework.toString()).redirectErrorStream(true).start();
        Set<String> out = new HashSet<>();
        Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/(\\w+):");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) {
                Matcher m = spec.matcher(line);
                if (m.find()) out.add(m.group(1));
            }
        }
        if (p.waitFor() != 0 || out.isEmpty()) throw new IllegalStateException("aapt dump resources " + framework + " failed");
        return out;
    }

    /** Expands one AAR; returns its package (null if it has no manifest). */
    static String unpack(Path aar, Path dir, Path classes) throws IOException {
        deleteTree(dir);
        Files.createDirectories(dir);
        Files.createDirectories(classes);
        String pkg = null;
        try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(aar)))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    expandJar(z, classes);
                } else if (n.equals("AndroidManifest.xml")) {
                    String xml = new String(z.readAllBytes(), StandardCharsets.UTF_8);
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(xml);
                    if (m.find()) pkg = m.group(1);
                    Files.writeString(dir.resolve(n), xml);
                } else if (n.equals("R.txt") || n.startsWith("res/")) {
                    Path out = dir.resolve(n);
                    Files.createDirectories(out.getParent());
                    byte[] data = z.readAllBytes();
                    if (n.startsWith("res/") && n.endsWith(".xml")) data = patchXml(n, new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                    Files.write(out, data);
                }
            }
        }
        return pkg;
    }

    static void expandJar(InputStream in, Path classes) throws IOException {
        ZipInputStream j = new ZipInputStream(in);   // not closed: that would close the AAR stream
        for (ZipEntry e; (e = j.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF")) continue;
            Path out = classes.resolve(n);
            Files.createDirectories(out.getParent());
            Files.copy(j, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static final Set<String> renamedAttrs = new TreeSet<>();
    static final Pattern ANDROID_ATTR = Pattern.compile("android:(\\w+)");

    /**
     * framework-res.apk here is API 29; libraries name newer framework attrs (android:lStar, ...).
     *  - <attr name="android:X"/> in a declare-styleable becomes attr "android_X" (defined in
     *    compat-res), so the styleable keeps its index and R field Styleable_android_X;
     *  - <item name="android:X"> in styles is dropped; android:X="..." in XML files is dropped.
     */
    static String patchXml(String path, String xml) {
        // aapt2-only syntax: <id name="x"/> (aapt1 knows <item type="id" name="x"/>)
        xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        Matcher m = ANDROID_ATTR.matcher(xml);
        Set<String> unknown = new TreeSet<>();
        while (m.find()) if (!frameworkAttrs.contains(m.group(1)) && !isNotAttr(xml, m.start())) unknown.add(m.group(1));
        for (String a : unknown) {
            String q = Pattern.quote(a);
            String before = xml;
            xml = xml.replaceAll("<attr name=\"android:" + q + "\"\\s*/>", "<attr name=\"android_" + a + "\"/>");
            if (!xml.equals(before)) renamedAttrs.add(a);
            xml = xml.replaceAll("(?s)<item name=\"android:" + q + "\"\\s*>.*?</item>", "");
            xml = xml.replaceAll("<item name=\"android:" + q + "\"\\s*/>", "");
            xml = xml.replaceAll("\\s+android:" + q + "=\"[^\"]*\"", "");
        }
        return xml;
    }

    /** android:xxx that is a resource reference (@android:style/..., ?android:attr/...) or a namespace decl. */
    static boolean isNotAttr(String xml, int at) {
        if (at > 0 && "@?".indexOf(xml.charAt(at - 1)) >= 0) return true;
        return xml.startsWith("xmlns:", Math.max(0, at - 6));
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }
}
