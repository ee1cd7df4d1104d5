// Single-file build tool (run with `java AndroidRes.java <cmd> ...`, Java 17, no dependencies).
// Commands:
//   unpack   AAR_FILES_DIR AARS_DIR CLASSES_DIR
//       unzip every *.aar into AARS_DIR/<name>/ and merge its classes.jar + libs/*.jar into CLASSES_DIR
//   public   OUT_PUBLIC_XML R_JAVA...
//       write res/values/public.xml pinning the id, found in the given R.java files, of every resource that res/ defines
//   link     key=value...   (aapt, framework, manifest, appRes (comma list), aars, work, assets, apk,
//                            javaOut, appPackage, skipPackages (comma list of packages whose R.java is hand-kept))
//       sanitize the AAR res/ folders for aapt v1, run aapt package, then write R.java for the app package
//       (aapt's own) and for every AAR package (from the AAR's R.txt + the final ids in aapt's R.txt)
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Prepares Android resources for the aapt v1 packager and produces R classes whose ids match the
 * final APK. main dispatches on the first argument. unpack extracts AARs and merges their jars
 * into one classes folder. public reads hand-kept R.java files and writes public.xml,
 * pinned_ids.xml and type-swap.txt. placeholders turns a public.xml into minimal definitions. link
 * sanitizes AAR res folders, runs aapt package, undoes the attr type-id swap in the APK and R.txt,
 * then writes R.java per package. The swap file public writes and link reads through its swap
 * option is the state they share, as is the static MACROS map that link fills before sanitizeTree
 * reads it.
 */
public class AndroidRes {
    /**
     * a[0] selects the command, and each command reads fixed positions of a, so too few arguments
     * end in ArrayIndexOutOfBoundsException. public takes the output path, a comma list of res
     * dirs, then R.java files or folders; link receives every remaining argument as a key=value
     * pair.
     */
    public static void main(String[] a) throws Exception {
        switch (a[0]) {
            case "unpack" -> unpack(Path.of(a[1]), Path.of(a[2]), Path.of(a[3]));
            case "public" -> publicXml(Path.of(a[1]), a[2], Arrays.copyOfRange(a, 3, a.length));
            case "link" -> link(kv(Arrays.copyOfRange(a, 1, a.length)));
            case "placeholders" -> placeholders(Path.of(a[1]), Path.of(a[2]));
            default -> throw new IllegalArgumentException(a[0]);
        }
    }

    /**
     * Splits each argument at its first '=', so a value may itself contain '=' ("k=a=b" gives key
     * k, value "a=b"). Each argument must hold an '=', because indexOf returns -1 otherwise and
     * substring(0, -1) throws. A key given twice keeps its last value.
     */
    static Map<String, String> kv(String[] a) {
        Map<String, String> m = new HashMap<>();
        for (String s : a) { int i = s.indexOf('='); m.put(s.substring(0, i), s.substring(i + 1)); }
        return m;
    }

    // ---------------------------------------------------------------- unpack
    static void unpack(Path aarFiles, Path aarsDir, Path classesDir) throws IOException {
        Files.createDirectories(classesDir);
        List<Path> aars;
        // Only *.aar files directly in aarFiles are taken, sorted by name, so the first-wins merge
        // in mergeJar picks the same file on every run.
        try (Stream<Path> s = Files.list(aarFiles)) { aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().toList(); }
        Map<String, StringBuilder> services = new TreeMap<>();
        for (Path aar : aars) {
            // The AAR's name without its extension becomes its folder, so core.aar unpacks to
            // aarsDir/core/.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = aarsDir.resolve(name);
            try (ZipInputStream z = new ZipInputStream(Files.newInputStream(aar))) {
                for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                    if (e.isDirectory()) continue;
                    // Entries whose normalized path would leave the AAR's folder, such as ../x,
                    // fail the prefix check and are skipped without a message.
                    Path out = dir.resolve(e.getName()).normalize();
                    if (!out.startsWith(dir)) continue;
                    Files.createDirectories(out.getParent());
                    Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
                    String n = e.getName();
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar")))
                        mergeJar(out, classesDir, services);
                }
            }
        }
        // Service files are written only after every jar was read, because each jar adds its lines
        // for the same service name to one builder. Copying them as plain files would keep only
        // the first jar's providers.
        for (var e : services.entrySet()) {
            Path out = classesDir.resolve(e.getKey());
            Files.createDirectories(out.getParent());
            Files.writeString(out, e.getValue());
        }
        System.out.println("unpacked " + aars.size() + " AARs into " + aarsDir);
    }

    /**
     * Copies every entry of one jar into classesDir, first writer wins: an entry whose file
     * already exists is left alone, so with AARs in name order the first AAR's class is kept. The
     * manifest and the signature files directly in META-INF are dropped, since the merged folder
     * is not the jar they signed. Service files go to the shared map, each followed by a newline
     * so one jar's last line cannot run into the next jar's first.
     */
    static void mergeJar(Path jar, Path classesDir, Map<String, StringBuilder> services) throws IOException {
        try (ZipInputStream z = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                String n = e.getName();
                if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
                if (n.startsWith("META-INF/services/")) {
                    services.computeIfAbsent(n, k -> new StringBuilder()).append(new String(z.readAllBytes(), StandardCharsets.UTF_8)).append('\n');
                    continue;
                }
                Path out = classesDir.resolve(n).normalize();
                // Besides skipping files that exist, this drops entries whose path resolves
                // outside classesDir.
                if (!out.startsWith(classesDir) || Files.exists(out)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(z, out);
            }
        }
    }

    // ---------------------------------------------------------------- public.xml from R.java
    static final Pattern CLASS = Pattern.compile("class\\s+(\\w+)\\s*\\{");
    /**
     * Matches one int field of an R class with a hex or signed decimal value.
     */
    static final Pattern FIELD = Pattern.compile("static\\s+(?:final\\s+)?int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|-?\\d+)\\s*;");

    /**
     * Collects which resources the res dirs define and the dotted spelling of flattened names. It
     * then reads every int field of the R classes into byId, checks that no id and no name is used
     * twice, and records which type id attr has. Finally it writes public.xml for the defined
     * resources and pinned_ids.xml for every pinned id.
     */
    static void publicXml(Path out, String resDirs, String[] args) throws IOException {
        // R.java field names lost the dots of resource names (Theme.Foo -> Theme_Foo): take the names declared in res/
        Map<String, String> declared = new HashMap<>();   // "type/Field_Name" -> "type/Field.Name"
        Set<String> defined = new HashSet<>();             // "type/Field_Name" of every resource the res dirs define
        // In values files this captures an element's tag and its name attribute: <style
        // name="Theme.Foo" ...> gives style and Theme.Foo.
        Pattern decl = Pattern.compile("<([\\w-]+)\\s[^>]*?name=\"([^\"]+)\"");
        // Covers <item> with type and name in either order; which group pair matched (1 and 2, or
        // 4 and 3) tells the order.
        Pattern typedItem = Pattern.compile("<item\\s[^>]*?type=\"(\\w+)\"[^>]*?name=\"([^\"]+)\"|<item\\s[^>]*?name=\"([^\"]+)\"[^>]*?type=\"(\\w+)\"");
        for (String rd : resDirs.split(",")) {
            if (rd.isBlank() || !Files.isDirectory(Path.of(rd))) continue;
            try (Stream<Path> s = Files.walk(Path.of(rd))) {
                for (Path f : s.filter(Files::isRegularFile).toList()) {
                    // The folder name up to its first '-' is the type, so drawable-hdpi counts as
                    // drawable. A file resource's name is the file name up to its first dot:
                    // drawable-hdpi/ic_x.9.png gives drawable/ic_x.
                    String dir = f.getParent().getFileName().toString().split("-")[0];
                    if (!dir.equals("values")) {
                        defined.add(dir + "/" + f.getFileName().toString().replaceAll("\\..*$", ""));
                        continue;
                    }
                    if (!f.toString().endsWith(".xml")) continue;
                    String text = Files.readString(f);
                    Matcher ti = typedItem.matcher(text);
                    while (ti.find()) defined.add(ti.group(1) != null ? ti.group(1) + "/" + ti.group(2).replace('.', '_') : ti.group(4) + "/" + ti.group(3).replace('.', '_'));
                    Matcher m = decl.matcher(text);
                    while (m.find()) {
                        // declare-styleable and untyped item elements are skipped here: styleables
                        // are never pinned, and typed items were taken by the loop above.
                        String t = m.group(1).equals("declare-styleable") ? null : m.group(1).equals("item") ? null : m.group(1);
                        if (t == null) continue;
                        // Both array flavours share R's array class, so <string-array name="days">
                        // is recorded as array/days.
                        if (t.equals("string-array") || t.equals("integer-array")) t = "array";
                        defined.add(t + "/" + m.group(2).replace('.', '_'));
                        if (m.group(2).contains(".")) declared.put(t + "/" + m.group(2).replace('.', '_'), t + "/" + m.group(2));
                    }
                }
            }
        }
        List<Path> rFiles = new ArrayList<>();
        for (String a : args) {
            Path p = Path.of(a);
            // A folder argument stands for every R.java below it, in path order; any other
            // argument is taken as one R.java file.
            if (Files.isDirectory(p)) try (Stream<Path> s = Files.walk(p)) { s.filter(x -> x.getFileName().toString().equals("R.java")).sorted().forEach(rFiles::add); }
            else rFiles.add(p);
        }
        TreeMap<Integer, String> byId = new TreeMap<>();
        // tok sees class headers and int fields in source order, so each field belongs to the
        // class opened last. Fields of the outer R and of styleable (arrays and indexes) are
        // ignored.
        Pattern tok = Pattern.compile("class\\s+(\\w+)\\s*\\{|static\\s+(?:final\\s+)?int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|-?\\d+)\\s*;");
        for (Path f : rFiles) {
            String type = null;
            Matcher m = tok.matcher(Files.readString(f));
            while (m.find()) {
                if (m.group(1) != null) { type = m.group(1); continue; }
                if (type == null || type.equals("R") || type.equals("styleable")) continue;
                String v = m.group(3);
                // Parsing as long and casting keeps the full 32-bit pattern, so hex values above
                // Integer.MAX_VALUE still yield the int with those bits.
                int id = (int) Long.parseLong(v.replace("0x", ""), v.startsWith("0x") ? 16 : 10);
                String entry = type + "/" + m.group(2);
                // The same field in two R.java files is accepted when name and id agree. Two names
                // on one id would make the pinned table ambiguous, so the run stops.
                String prev = byId.put(id, entry);
                if (prev != null && !prev.equals(entry))
                    throw new IllegalStateException(String.format("0x%08x is both %s and %s", id, prev, entry));
            }
        }
        // aapt v1 aborts ("First type is not attr!") unless attr has type id 0x01. If the hand-kept ids put attr
        // elsewhere (aapt2 numbering: anim=01 ... attr=04), aapt is given the two type ids swapped and `link`
        // swaps them back in the APK, R.txt and the generated R.java.
        int attrType = byId.entrySet().stream().filter(e -> e.getValue().startsWith("attr/")).map(e -> (e.getKey() >> 16) & 0xff).findFirst().orElse(1);
        Files.createDirectories(out.getParent());
        // For out = W/res/values/public.xml the swap file is W/type-swap.txt. It is written even
        // when empty, so link never reads a swap left by an earlier run.
        Files.writeString(out.getParent().getParent().resolveSibling("type-swap.txt"), attrType == 1 ? "" : "1 " + attrType + "\n");
        // one name may not carry two ids
        Map<String, Integer> byName = new HashMap<>();
        // Keys of byId are distinct by construction; this pass catches the remaining case, one
        // name under two ids.
        for (var e : byId.entrySet()) {
            Integer prev = byName.put(e.getValue(), e.getKey());
            if (prev != null) throw new IllegalStateException(e.getValue() + " has two ids");
        }
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (var e : byId.entrySet()) {
            // Dotted names come back from declared, so style/Theme_Foo is written as Theme.Foo;
            // names without a dot keep the R.java spelling.
            String[] tn = declared.getOrDefault(e.getValue(), e.getValue()).split("/");
            // aapt v1 wants a pinned id declared in values (an @+id in a layout comes too late)
            if (tn[0].equals("id")) ids.append("  <item type=\"id\" name=\"").append(tn[1]).append("\"/>\n");
            // aapt v1 refuses a public id for a resource that res/ does not define: pin those that it does
            else if (!defined.contains(e.getValue())) continue;
            // Ids reach this line whether res/ defines them or not, because pinned_ids.xml defines
            // them; other types only when defined. The id is written with attr's type and type 1
            // exchanged: with attrType 4, 0x7f040003 becomes 0x7f010003 and 0x7f010000 becomes
            // 0x7f040000.
            sb.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", tn[0], tn[1], swapId(e.getKey(), 1, attrType)));
        }
        sb.append("</resources>\n");
        Files.writeString(out, sb);
        // pinned_ids.xml is written next to public.xml, in the same values folder.
        Files.writeString(out.resolveSibling("pinned_ids.xml"), ids.append("</resources>\n"));
        System.out.println("public.xml: " + byId.size() + " pinned ids from " + rFiles.size() + " R.java files -> " + out);
    }

    // ---------------------------------------------------------------- placeholders for pinned resources
    /** Writes a stand-in definition into OUT_RES for every entry of PUBLIC_XML (bootstrap only: real res/ should win). */
    static void placeholders(Path outRes, Path publicXml) throws IOException {
        // Only each entry's type and name are read; the pinned id stays in public.xml.
        Matcher m = Pattern.compile("<public type=\"(\\w+)\" name=\"([^\"]+)\"").matcher(Files.readString(publicXml));
        StringBuilder v = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        // n counts every entry read, ids included, although ids get no definition here.
        int n = 0;
        while (m.find()) {
            String t = m.group(1), name = m.group(2);
            n++;
            // Value types become one element each in values/placeholders.xml, with the name itself
            // as text where a string is needed. File types fall to the default branch and get one
            // file each.
            switch (t) {
                case "string" -> v.append("  <string name=\"").append(name).append("\">").append(name).append("</string>\n");
                case "color" -> v.append("  <color name=\"").append(name).append("\">#ff808080</color>\n");
                case "dimen" -> v.append("  <dimen name=\"").append(name).append("\">1dp</dimen>\n");
                case "bool" -> v.append("  <bool name=\"").append(name).append("\">false</bool>\n");
                case "integer" -> v.append("  <integer name=\"").append(name).append("\">0</integer>\n");
                case "id" -> { }   // pinned_ids.xml has them
                // The broad format lets this attr accept whatever kind of value a layout or style
                // gives it.
                case "attr" -> v.append("  <attr name=\"").append(name).append("\" format=\"reference|string|color|dimension|boolean|integer|float\"/>\n");
                case "style" -> v.append("  <style name=\"").append(name).append("\"/>\n");
                case "plurals" -> v.append("  <plurals name=\"").append(name).append("\"><item quantity=\"other\">").append(name).append("</item></plurals>\n");
                case "drawable" -> v.append("  <drawable name=\"").append(name).append("\">#00000000</drawable>\n");
                case "array" -> v.append("  <array name=\"").append(name).append("\"/>\n");
                default -> {
                    String body = switch (t) {
                        case "layout" -> "<FrameLayout xmlns:android=\"http://schemas.android.com/apk/res/android\" android:layout_width=\"match_parent\" android:layout_height=\"match_parent\"/>";
                        case "anim" -> "<alpha xmlns:android=\"http://schemas.android.com/apk/res/android\" android:fromAlpha=\"1\" android:toAlpha=\"1\"/>";
                        case "animator" -> "<objectAnimator xmlns:android=\"http://schemas.android.com/apk/res/android\" android:propertyName=\"alpha\"/>";
                        case "menu" -> "<menu/>";
                        case "xml" -> "<placeholder/>";
                        default -> null;
                    };
                    // A type with no known minimal XML body gets a .txt file holding its name, so
                    // raw/intro becomes raw/intro.txt.
                    Path f = outRes.resolve(t).resolve(name + (body == null ? ".txt" : ".xml"));
                    Files.createDirectories(f.getParent());
                    Files.writeString(f, body == null ? name + "\n" : "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" + body + "\n");
                }
            }
        }
        // values is created even if no value type was seen, because placeholders.xml is always
        // written.
        Files.createDirectories(outRes.resolve("values"));
        Files.writeString(outRes.resolve("values").resolve("placeholders.xml"), v.append("</resources>\n"));
        System.out.println("placeholders for " + n + " pinned resources -> " + outRes);
    }

    // ---------------------------------------------------------------- link
    record Lib(String name, String pkg, Path res, Path rtxt) {}

    /**
     * Steps: read the framework names, order the unpacked AARs, gather macros, and write sanitized
     * copies of each AAR res folder under work/aar-res. Then run aapt package with app,
     * source-library and AAR res plus merged assets, swap the attr type id back if a swap file
     * says so, and write R.java for the app, extra packages and each AAR package from the final
     * R.txt. framework, work, aars, javaOut, appPackage, manifest, apk and appRes must be given.
     */
    static void link(Map<String, String> o) throws Exception {
        String aapt = o.getOrDefault("aapt", "aapt");
        Path fw = Path.of(o.get("framework"));
        Path work = Path.of(o.get("work"));
        Path aars = Path.of(o.get("aars"));
        Path javaOut = Path.of(o.get("javaOut"));
        String appPkg = o.get("appPackage");
        // An empty skipPackages yields a set holding only "", which matches no package name.
        Set<String> skip = new HashSet<>(List.of(o.getOrDefault("skipPackages", "").split(",")));
        Files.createDirectories(work);

        // Framework names are read first because sanitizing removes references this framework does
        // not define.
        Set<String> fwNames = frameworkNames(aapt, fw);
        // AAR order: as listed in aars/order.txt when present (dependents before dependencies), else by name
        List<String> names;
        // The order file lies next to the aars folder; without it, names stay alphabetical.
        Path order = aars.resolve("../aar-order.txt").normalize();
        try (Stream<Path> s = Files.list(aars)) { names = s.filter(Files::isDirectory).map(p -> p.getFileName().toString()).sorted().collect(Collectors.toList()); }
        if (Files.exists(order)) {
            List<String> ord = Files.readAllLines(order).stream().map(String::trim).filter(x -> !x.isEmpty()).toList();
            // Listed names take the file's order. Unlisted ones get Integer.MAX_VALUE and, since
            // List.sort is stable, stay alphabetical after all listed ones. Example: file [b, a]
            // with folders a, b, c gives b, a, c.
            names.sort(Comparator.comparingInt(n -> { int i = ord.indexOf(n); return i < 0 ? Integer.MAX_VALUE : i; }));
        }
        // aapt2 <macro> (material 1.6+): aapt v1 does not know it; expand @macro/x textually, like aapt2 does
        Map<String, String> macros = new HashMap<>();
        // DOTALL lets a macro body span lines; the body is trimmed before it is stored.
        Pattern macroDef = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
        for (String n : names) {
            Path vals = aars.resolve(n).resolve("res");
            if (!Files.isDirectory(vals)) continue;
            try (Stream<Path> s = Files.walk(vals)) {
                for (Path f : s.filter(x -> x.toString().endsWith(".xml") && x.getParent().getFileName().toString().startsWith("values")).toList()) {
                    Matcher m = macroDef.matcher(Files.readString(f));
                    while (m.find()) macros.put(m.group(1), m.group(2).trim());
                }
            }
        }
        // Macros of all AARs are gathered before any file is sanitized, so a macro defined in one
        // AAR expands in another. A name defined twice keeps the definition from the AAR later in
        // order.
        MACROS = macros;
        List<Lib> libs = new ArrayList<>();
        Path san = work.resolve("aar-res");
        // The sanitized copies are rebuilt each run, so files removed from an AAR do not linger.
        deleteTree(san);
        int fixed = 0;
        for (String n : names) {
            Path d = aars.resolve(n);
            Path man = d.resolve("AndroidManifest.xml");
            if (!Files.exists(man)) continue;
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(man));
            // An AAR without a package attribute still contributes its res, but gets no R.java.
            String pkg = m.find() ? m.group(1) : null;
            Path res = d.resolve("res");
            Path outRes = null;
            // Only res folders holding at least one file are sanitized and passed to aapt; others
            // leave res null.
            if (Files.isDirectory(res) && hasFiles(res)) {
                outRes = san.resolve(n);
                fixed += sanitizeTree(res, outRes, fwNames);
            }
            libs.add(new Lib(n, pkg, outRes, d.resolve("R.txt")));
        }
        System.out.println("sanitized AAR res: " + fixed + " files changed");

        // aapt package
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "--auto-add-overlay", "--no-version-vectors",
                "-M", o.get("manifest"), "-I", fw.toString(), "-F", o.get("apk"),
                "-J", work.resolve("aapt-java").toString(), "--output-text-symbols", work.toString(), "--non-constant-id"));
        Files.createDirectories(work.resolve("aapt-java"));
        // App res dirs come first on the command line, then source-library dirs, then AARs in the
        // order computed above; blank or missing dirs are left out.
        for (String r : o.get("appRes").split(",")) if (!r.isBlank() && Files.isDirectory(Path.of(r))) { cmd.add("-S"); cmd.add(r); }
        // source libraries (e.g. Capacitor from its npm package): res dirs after the app's, before the AARs'
        for (String r : o.getOrDefault("libRes", "").split(",")) if (!r.isBlank() && Files.isDirectory(Path.of(r))) {
            // Each source-library folder gets its own output folder, named from its path's hash.
            Path outRes = san.resolve("srclib-" + Math.abs(r.hashCode()));
            sanitizeTree(Path.of(r), outRes, fwNames);
            cmd.add("-S"); cmd.add(outRes.toString());
        }
        for (Lib l : libs) if (l.res != null) { cmd.add("-S"); cmd.add(l.res.toString()); }
        // assets: aapt v1 takes one -A only, so merge app assets + library assets into one folder (first wins)
        Path assets = work.resolve("assets");
        // Rebuilt each run. The copy below creates it only when some asset file exists, which
        // decides whether -A is passed.
        deleteTree(assets);
        List<Path> assetDirs = new ArrayList<>();
        for (String a : o.getOrDefault("assets", "").split(",")) if (!a.isBlank()) assetDirs.add(Path.of(a));
        for (String n : names) assetDirs.add(aars.resolve(n).resolve("assets"));
        for (Path ad : assetDirs) {
            if (!Files.isDirectory(ad)) continue;
            try (Stream<Path> s = Files.walk(ad)) {
                for (Path f : s.filter(Files::isRegularFile).toList()) {
                    Path t = assets.resolve(ad.relativize(f).toString());
                    // First wins: an app asset hides a library asset with the same relative path,
                    // and among AARs the one earlier in order wins.
                    if (Files.exists(t)) continue;
                    Files.createDirectories(t.getParent());
                    Files.copy(f, t);
                }
            }
        }
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // extra is split on single spaces, so none of its arguments can contain a space.
        if (o.containsKey("extra")) cmd.addAll(List.of(o.get("extra").split(" ")));
        // The command is saved before aapt runs, so a failure can be rerun from the file named in
        // the exception.
        Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed, command in " + work.resolve("aapt-command.txt"));

        // undo the attr type swap (see `public`) in the APK and the symbol table
        int[] swap = readSwap(o.get("swap"));
        Path rtxt = work.resolve("R.txt");
        if (swap != null) {
            swapApk(Path.of(o.get("apk")), swap[0], swap[1]);
            List<String> lines = new ArrayList<>();
            // Every 8-digit hex literal on an R.txt line is an id, including those inside
            // styleable arrays, so one pattern renumbers all of them. With swap "1 4", 0x7f010003
            // becomes 0x7f040003.
            Pattern hex = Pattern.compile("0x[0-9a-fA-F]{8}");
            for (String line : Files.readAllLines(rtxt))
                lines.add(replace(line, hex, m -> String.format("0x%08x", swapId((int) Long.parseLong(m.group().substring(2), 16), swap[0], swap[1]))));
            Files.write(rtxt, lines);
            System.out.println("type ids 0x" + Integer.toHexString(swap[0]) + " and 0x" + Integer.toHexString(swap[1]) + " swapped back in the APK and R.txt");
        }
        // final symbol table
        Map<String, String> finalIds = new HashMap<>();   // "type name" -> 0x...
        // R.txt lines read "int type name 0x..." or "int[] styleable Name { ... }". Only int lines
        // outside styleable become finalIds, keyed like "attr colorPrimary"; styleable int lines
        // hold array positions, not ids.
        for (String line : Files.readAllLines(work.resolve("R.txt"))) {
            String[] t = line.split(" ", 4);
            if (t[0].equals("int") && !t[1].equals("styleable")) finalIds.put(t[1] + " " + t[2], t[3]);
        }
        // app package: every symbol of the table (like aapt's own R.java, but with the final ids)
        deleteTree(javaOut);
        // javaOut was emptied just before, so R.java of packages dropped since the last run
        // disappears. The app's R comes from the final R.txt, not from aapt-java, because aapt's
        // own R.java carries the type ids aapt was given.
        writeLibR(appPkg, List.of(rtxt), finalIds, javaOut);
        // source libraries have no R.txt: give their packages every symbol, like aapt --extra-packages
        for (String x : o.getOrDefault("extraPackages", "").split(",")) if (!x.isBlank()) writeLibR(x, List.of(rtxt), finalIds, javaOut);
        // library packages: from their R.txt
        Map<String, List<Path>> byPkg = new TreeMap<>();
        // AARs sharing a package get one R.java built from all their R.txt files. The app package,
        // skipped packages, and absent or empty R.txt files get none here.
        for (Lib l : libs)
            if (l.pkg != null && Files.exists(l.rtxt) && Files.size(l.rtxt) > 0 && !l.pkg.equals(appPkg) && !skip.contains(l.pkg))
                byPkg.computeIfAbsent(l.pkg, k -> new ArrayList<>()).add(l.rtxt);
        int missing = 0;
        // missing adds up library symbols and styleable attrs the final table lacks; each was also
        // printed as a warning.
        for (var e : byPkg.entrySet()) missing += writeLibR(e.getKey(), e.getValue(), finalIds, javaOut);
        System.out.println("R.java written for " + appPkg + " and " + byPkg.size() + " library packages; symbols not in table: " + missing);
    }

    /**
     * True when any regular file lies anywhere below d; a tree of empty folders counts as empty.
     */
    static boolean hasFiles(Path d) throws IOException {
        try (Stream<Path> s = Files.walk(d)) { return s.anyMatch(Files::isRegularFile); }
    }

    /**
     * Walking in reverse path order deletes children before their parents, since Files.delete
     * fails on a non-empty folder. A missing path is a no-op.
     */
    static void deleteTree(Path d) throws IOException {
        if (!Files.exists(d)) return;
        try (Stream<Path> s = Files.walk(d)) { for (Path p : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(p); }
    }

    /** names of the framework resources, as "type/name", from `aapt dump resources`. */
    static Set<String> frameworkNames(String aapt, Path fw) throws Exception {
        // stderr is merged into stdout so one reader drains the process and it cannot block on a
        // full error pipe; output is read to its end before waitFor.
        Process p = new ProcessBuilder(aapt, "dump", "resources", fw.toString()).redirectErrorStream(true).start();
        Set<String> s = new HashSet<>();
        // Only spec lines of package 0x01 count, giving entries such as attr/textColor.
        Pattern sp = Pattern.compile("spec resource 0x01[0-9a-f]{6} android:([a-z]+)/([^:\\s]+)");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) {
                Matcher m = sp.matcher(line);
                if (m.find()) s.add(m.group(1) + "/" + m.group(2));
            }
        }
        p.waitFor();
        // Fewer than 1000 names is taken as a failed dump, because sanitizing against a short list
        // would drop valid references. aapt's exit code itself is not checked.
        if (s.size() < 1000) throw new IllegalStateException("could not read framework resources from " + fw);
        return s;
    }

    // ---------------------------------------------------------------- sanitize (aapt v1 + API-29 framework)
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    /**
     * Groups 1 and 3 hold the other attributes around name, such as format, which the rewrite
     * drops.
     */
    static final Pattern ATTR_ANDROID = Pattern.compile("<attr\\s+([^>]*?)name=\"android:([A-Za-z0-9_]+)\"([^>]*?)/>");
    /**
     * Matches an item naming an android attribute, self-closed or with a body, together with its
     * leading whitespace, so a removed item leaves no blank line.
     */
    static final Pattern ITEM_ANDROID = Pattern.compile("\\s*<item\\s+name=\"android:([A-Za-z0-9_]+)\"[^>]*?(/>|>.*?</item>)", Pattern.DOTALL);
    /**
     * Matches one android:x="..." attribute with the whitespace before it.
     */
    static final Pattern XML_ATTR = Pattern.compile("\\s+android:([A-Za-z0-9_]+)=\"[^\"]*\"");
    static final Pattern REF = Pattern.compile("[@?]android:(?:([a-z]+)/)?([A-Za-z0-9_.]+)");

    static Map<String, String> MACROS = Map.of();
    /**
     * Removes whole <macro> definitions with their leading whitespace, since aapt v1 knows no such
     * element.
     */
    static final Pattern MACRO_DEF = Pattern.compile("\\s*<macro\\s+name=\"[^\"]+\"\\s*>.*?</macro>", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

    static String expandMacros(String s) {
        // Text without the word macro comes back untouched, which spares the regex passes.
        if (!s.contains("macro")) return s;
        s = MACRO_DEF.matcher(s).replaceAll("");
        for (int i = 0; i < 10 && s.contains("@macro/"); i++)
            s = replace(s, MACRO_REF, m -> { String v = MACROS.get(m.group(1)); if (v == null) throw new IllegalStateException("undefined @macro/" + m.group(1)); return v; });
        return s;
    }

    /**
     * Copies a res tree to `to`, rewriting each XML file for aapt v1 and this framework and
     * copying other files unchanged. It then adds values/aapt1_forward_ids.xml declaring every id
     * the copies use that no values file declares. Returns how many XML files differ from their
     * source.
     */
    static int sanitizeTree(Path from, Path to, Set<String> fw) throws IOException {
        int changed = 0;
        List<Path> files;
        try (Stream<Path> s = Files.walk(from)) { files = s.filter(Files::isRegularFile).toList(); }
        for (Path f : files) {
            Path out = to.resolve(from.relativize(f).toString());
            Files.createDirectories(out.getParent());
            if (!f.toString().endsWith(".xml")) { Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING); continue; }
            // Macros are expanded in every XML file, values or not, before the other rewrites.
            String o = Files.readString(f, StandardCharsets.UTF_8), s = expandMacros(o);
            // A values file is any file whose folder name starts with values, qualifiers included,
            // such as values-night.
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            if (values) {
                // aapt v1 knows no <id name=".."/> short form
                s = ID_TAG.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");
                // <attr name="android:x" format=".."/> in a styleable: aapt v1 says "already defined"; unknown android attrs: drop
                s = replace(s, ATTR_ANDROID, m -> fw.contains("attr/" + m.group(2)) ? "<attr name=\"android:" + m.group(2) + "\"/>" : "");
                // aapt2 takes "30%" in a <dimen>; aapt v1 only as an item with format fraction
                s = s.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-0-9.]+%p?)\\s*</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                // theme items for attributes newer than the framework
                s = replace(s, ITEM_ANDROID, m -> fw.contains("attr/" + m.group(1)) ? m.group() : "");
            } else {
                // Outside values, an android: attribute the framework does not list as attr is
                // removed from its element. Example: android:foo="1" goes when fw lacks attr/foo.
                s = replace(s, XML_ATTR, m -> fw.contains("attr/" + m.group(1)) ? m.group() : "");
            }
            // references to framework resources the framework-res does not have: drop the <item> / the attribute
            s = dropUnknownRefs(s, fw);
            // Only XML files are counted. A file counts when any rewrite changed its text, macro
            // expansion included.
            if (!s.equals(o)) changed++;
            Files.writeString(out, s, StandardCharsets.UTF_8);
        }
        // aapt v1 resolves @id/x only when x is already declared (aapt2 accepts forward references):
        // declare every id the library uses that its values do not declare yet
        Set<String> used = new TreeSet<>(), declaredIds = new HashSet<>();
        // useP finds @id/x and @+id/x anywhere in the copies. declP finds typed id items in either
        // attribute order, which also covers the <id/> forms rewritten above.
        Pattern useP = Pattern.compile("@\\+?id/([A-Za-z0-9_.]+)"), declP = Pattern.compile("<item\\s+type=\"id\"\\s+name=\"([^\"]+)\"|<item\\s+name=\"([^\"]+)\"\\s+type=\"id\"");
        // The scan reads the sanitized copies, so ids that appeared only in removed attributes or
        // items are not declared.
        try (Stream<Path> s = Files.walk(to)) {
            for (Path f : s.filter(x -> x.toString().endsWith(".xml")).toList()) {
                String c = Files.readString(f, StandardCharsets.UTF_8);
                Matcher m = useP.matcher(c);
                while (m.find()) used.add(m.group(1));
                if (f.getParent().getFileName().toString().startsWith("values")) {
                    Matcher d = declP.matcher(c);
                    while (d.find()) declaredIds.add(d.group(1) != null ? d.group(1) : d.group(2));
                }
            }
        }
        // Example: a layout uses @id/title and @+id/icon and a values file declares icon; only
        // title is written.
        used.removeAll(declaredIds);
        if (!used.isEmpty()) {
            StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
            // used is a TreeSet, so the ids come out sorted and the file is the same on every run.
            for (String u : used) b.append("  <item type=\"id\" name=\"").append(u).append("\"/>\n");
            Files.createDirectories(to.resolve("values"));
            Files.writeString(to.resolve("values").resolve("aapt1_forward_ids.xml"), b.append("</resources>\n"));
        }
        return changed;
    }

    static boolean knownRef(Matcher m, Set<String> fw) {
        String type = m.group(1) == null ? "attr" : m.group(1);
        if (m.group().startsWith("@") && m.group(1) == null) return true; // "@android:..." without type: leave it
        return fw.contains(type + "/" + m.group(2).replace('.', '_')) || fw.contains(type + "/" + m.group(2));
    }

    /**
     * Matches a simple values element, or an item, whose body is plain text; the backreference
     * makes the closing tag belong to the same element.
     */
    static final Pattern SIMPLE_VALUE = Pattern.compile("\\s*<(color|drawable|dimen|integer|bool|string|fraction|item)\\b[^>]*>([^<]*)</\\1>");

    /**
     * Removes references to framework resources that fw lacks, in two passes. A values element
     * whose body is such a reference is dropped, or for colors given a grey literal. Every other
     * unknown reference cuts its enclosing <item> element, or else the attribute holding it; a
     * reference in neither shape stays.
     */
    static String dropUnknownRefs(String s, Set<String> fw) {
        // a values element whose whole body is a reference the framework lacks (e.g. @android:color/system_* of API 31)
        // (colors get a grey literal instead, since other resources refer to them)
        s = replace(s, SIMPLE_VALUE, m -> {
            Matcher r = REF.matcher(m.group(2));
            // Only the first reference in the body decides; a body without one is kept.
            if (!r.find() || knownRef(r, fw)) return m.group();
            // Example: <color name="accent">@android:color/y</color> becomes <color
            // name="accent">#ff808080</color> when fw lacks color/y, so references to accent still
            // resolve.
            return m.group(1).equals("color") ? m.group().replace(m.group(2), "#ff808080") : "";
        });
        Matcher m = REF.matcher(s);
        List<int[]> cut = new ArrayList<>();
        while (m.find()) {
            if (knownRef(m, fw)) continue;
            // enclosing <item ...>...</item>, else enclosing attribute name="..."
            int itemStart = s.lastIndexOf("<item", m.start()), itemClose = s.lastIndexOf("</item>", m.start());
            // An <item start after the last </item> before the reference means the reference lies
            // in an open item. The cut then runs from <item through its </item>, 7 being the
            // length of "</item>".
            if (itemStart >= 0 && itemStart > itemClose) {
                int end = s.indexOf("</item>", m.end());
                if (end > 0) { cut.add(new int[]{itemStart, end + 7}); continue; }
            }
            // Otherwise the reference must sit in an attribute value: the quote before it must
            // follow '=' directly. The cut runs from the space before the attribute name to the
            // closing quote, so ' android:foo="@android:color/x"' goes with its leading space.
            int q1 = s.lastIndexOf('"', m.start()), eq = s.lastIndexOf('=', q1), sp = s.lastIndexOf(' ', eq);
            int q2 = s.indexOf('"', m.end());
            if (q1 > 0 && eq == q1 - 1 && sp > 0 && q2 > 0) cut.add(new int[]{sp, q2 + 1});
        }
        if (cut.isEmpty()) return s;
        StringBuilder b = new StringBuilder(s);
        // Cuts are applied from the highest start down, so a deletion never shifts the offsets of
        // cuts still to come.
        cut.sort((x, y) -> y[0] - x[0]);
        int last = Integer.MAX_VALUE;
        // A cut ending after the start of the last applied cut overlaps it and is skipped. Two
        // unknown references in one item yield the same range, and only the first deletes it.
        for (int[] c : cut) { if (c[1] <= last) { b.delete(c[0], c[1]); last = c[0]; } }
        return b.toString();
    }

    interface Rep { String apply(Matcher m); }
    /**
     * Works like Matcher.replaceAll with a function. quoteReplacement makes $ and \ in the
     * computed text literal, so a macro body holding $ is inserted as written.
     */
    static String replace(String s, Pattern p, Rep r) {
        Matcher m = p.matcher(s);
        StringBuilder b = new StringBuilder();
        while (m.find()) m.appendReplacement(b, Matcher.quoteReplacement(r.apply(m)));
        m.appendTail(b);
        return b.toString();
    }


    // ---------------------------------------------------------------- type-id swap in a compiled APK
    static int[] readSwap(String f) throws IOException {
        if (f == null || !Files.exists(Path.of(f))) return null;
        String s = Files.readString(Path.of(f)).trim();
        if (s.isEmpty()) return null;
        // The file holds two decimal type ids separated by whitespace, such as "1 4".
        String[] t = s.split("\\s+");
        return new int[]{Integer.parseInt(t[0]), Integer.parseInt(t[1])};
    }

    /**
     * Exchanges type ids a and b in an app resource id, keeping the package and entry bytes; the
     * mask clears the type byte. Ids outside package 0x7f, such as framework ids 0x01xxxxxx, come
     * back unchanged, as do all ids when a equals b. With a=1, b=4: 0x7f040012 becomes 0x7f010012,
     * and 0x7f020005 stays.
     */
    static int swapId(int id, int a, int b) {
        if ((id >>> 24) != 0x7f || a == b) return id;
        int t = (id >> 16) & 0xff;
        if (t == a) return (id & 0xff00ffff) | (b << 16);
        if (t == b) return (id & 0xff00ffff) | (a << 16);
        return id;
    }

    /**
     * Rewrites the APK entry by entry into a sibling .tmp file, renumbering ids in resources.arsc
     * and in compiled XML. Compiled XML means a name ending in .xml whose first 16-bit value is
     * 0x0003; other XML is copied unchanged. The buffer is little-endian, as these binary formats
     * are.
     */
    static void swapApk(Path apk, int a, int b) throws IOException {
        Path tmp = apk.resolveSibling(apk.getFileName() + ".tmp");
        int xmls = 0;
        try (ZipFile zf = new ZipFile(apk.toFile()); ZipOutputStream zo = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (ZipEntry e : Collections.list(zf.entries())) {
                byte[] d = zf.getInputStream(e).readAllBytes();
                java.nio.ByteBuffer bb = java.nio.ByteBuffer.wrap(d).order(java.nio.ByteOrder.LITTLE_ENDIAN);
                if (e.getName().equals("resources.arsc")) swapArsc(bb, a, b);
                else if (e.getName().endsWith(".xml") && d.length > 8 && bb.getShort(0) == 0x0003) { swapXml(bb, 0, a, b); xmls++; }
                // A fresh entry carries only name and method, so the original's compressed size is
                // not applied to the changed bytes.
                ZipEntry n = new ZipEntry(e.getName());
                n.setMethod(e.getMethod());
                // ZipOutputStream needs size, compressed size and CRC of a STORED entry before
                // writing it; deflated entries get them computed.
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32(); crc.update(d);
                    n.setSize(d.length); n.setCompressedSize(d.length); n.setCrc(crc.getValue());
                }
                zo.putNextEntry(n); zo.write(d); zo.closeEntry();
            }
        }
        // The APK is replaced only after every entry was written to the temporary file.
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
    }

    /**
     * Reads the data-type byte at offset 3 of the value and renumbers the 32-bit data at offset 4
     * only for the four types listed. Other values pass unchanged even when their bits begin with
     * 0x7f.
     */
    static void swapValue(java.nio.ByteBuffer b, int at, int x, int y) {   // Res_value at `at`
        int type = b.get(at + 3) & 0xff;
        if (type == 0x01 || type == 0x02 || type == 0x07 || type == 0x08) b.putInt(at + 4, swapId(b.getInt(at + 4), x, y));
    }

    /**
     * Walks the top-level chunks after the table header, each advanced by its own size field, and
     * renumbers only the package chunk whose id is 0x7f.
     */
    static void swapArsc(java.nio.ByteBuffer b, int x, int y) {
        int pos = b.getShort(2) & 0xffff;       // after ResTable_header
        while (pos < b.limit()) {
            int type = b.getShort(pos) & 0xffff, size = b.getInt(pos + 4);
            if (type == 0x0200 && b.getInt(pos + 8) == 0x7f) swapPackage(b, pos, x, y);
            pos += size;
        }
    }

    /**
     * Swaps types x and y in one package chunk in three places: the type name pool, the id byte of
     * every typeSpec and type chunk, and every id stored in entries (style parents, map keys and
     * reference values). Names and ids move together, so after swapping 1 and 4 the name attr sits
     * at index 0 and still matches type id 1.
     */
    static void swapPackage(java.nio.ByteBuffer b, int pkg, int x, int y) {
        int headerSize = b.getShort(pkg + 2) & 0xffff, size = b.getInt(pkg + 4);
        // The type-string offset follows the chunk header (8 bytes), the package id (4) and the
        // 256-byte package name, and it counts from the package start.
        int typeStrings = pkg + b.getInt(pkg + 8 + 4 + 256);
        // type names are typeStrings[id-1]: swap the two string offsets
        int count = b.getInt(typeStrings + 8), flags = b.getInt(typeStrings + 16), offs = typeStrings + (b.getShort(typeStrings + 2) & 0xffff);
        // A type id above the pool's count would index past its offset array.
        if (Math.max(x, y) > count) throw new IllegalStateException("type string pool has only " + count + " names");
        int ox = b.getInt(offs + 4 * (x - 1)), oy = b.getInt(offs + 4 * (y - 1));
        b.putInt(offs + 4 * (x - 1), oy); b.putInt(offs + 4 * (y - 1), ox);
        // Clears flag bit 0, the sorted flag, because after the swap the names are no longer in
        // order.
        b.putInt(typeStrings + 16, flags & ~1);   // no longer sorted
        int pos = pkg + headerSize;
        while (pos < pkg + size) {
            int type = b.getShort(pos) & 0xffff, hs = b.getShort(pos + 2) & 0xffff, csize = b.getInt(pos + 4);
            if (type == 0x0202 || type == 0x0201) {       // typeSpec / type: the id byte
                int id = b.get(pos + 8) & 0xff;
                // At most one of x and y matches a chunk, and the else keeps a chunk that was just
                // set to y from being swapped straight back.
                if (id == x) b.put(pos + 8, (byte) y); else if (id == y) b.put(pos + 8, (byte) x);
            }
            if (type == 0x0201) {
                // Type chunk header: flags at +9, entry count at +12, entry data offset at +16;
                // the offset table follows the header at +hs.
                int tflags = b.get(pos + 9) & 0xff, entryCount = b.getInt(pos + 12), entriesStart = b.getInt(pos + 16);
                for (int i = 0; i < entryCount; i++) {
                    int off;
                    // A sparse table holds 4-byte pairs of entry index and offset divided by 4, so
                    // the upper 16 bits times 4 give the offset. A dense table holds 32-bit
                    // offsets, with -1 for no entry.
                    if ((tflags & 0x01) != 0) off = (b.getShort(pos + hs + 4 * i + 2) & 0xffff) * 4;   // sparse
                    else { off = b.getInt(pos + hs + 4 * i); if (off == -1) continue; }
                    int e = pos + entriesStart + off;
                    int esize = b.getShort(e) & 0xffff, eflags = b.getShort(e + 2) & 0xffff;
                    if ((eflags & 0x0001) != 0) {           // complex: ResTable_map_entry + maps
                        b.putInt(e + 8, swapId(b.getInt(e + 8), x, y));          // parent
                        int n = b.getInt(e + 12);
                        for (int k = 0; k < n; k++) {
                            // Each map is 12 bytes, a 4-byte attribute id followed by an 8-byte
                            // value, and the maps start after the entry's header size.
                            int m = e + esize + 12 * k;
                            b.putInt(m, swapId(b.getInt(m), x, y));               // name (attr id)
                            swapValue(b, m + 4, x, y);
                        }
                    } else swapValue(b, e + esize, x, y);
                }
            }
            pos += csize;
        }
    }

    /**
     * Walks the chunks of a compiled XML document from after its header to its declared end. In
     * the resource map chunk every 32-bit attribute id is renumbered. In an element-start chunk
     * each attribute's typed value, 12 bytes into its record, is renumbered.
     */
    static void swapXml(java.nio.ByteBuffer b, int start, int x, int y) {
        int pos = start + (b.getShort(start + 2) & 0xffff), end = start + b.getInt(start + 4);
        while (pos < end) {
            int type = b.getShort(pos) & 0xffff, hs = b.getShort(pos + 2) & 0xffff, size = b.getInt(pos + 4);
            if (type == 0x0180) for (int i = pos + hs; i < pos + size; i += 4) b.putInt(i, swapId(b.getInt(i), x, y));
            if (type == 0x0102) {
                int ext = pos + hs;
                // The element extension gives the offset, size and count of its attribute records
                // at +8, +10 and +12.
                int attrStart = b.getShort(ext + 8) & 0xffff, attrSize = b.getShort(ext + 10) & 0xffff, attrCount = b.getShort(ext + 12) & 0xffff;
                for (int i = 0; i < attrCount; i++) swapValue(b, ext + attrStart + i * attrSize + 12, x, y);
            }
            pos += size;
        }
    }

    // ---------------------------------------------------------------- library R.java from R.txt
    static int writeLibR(String pkg, List<Path> rtxts, Map<String, String> finalIds, Path javaOut) throws IOException {
        // Writes pkg's R.java from one or more R.txt files: names come from R.txt, ids from
        // finalIds. A plain symbol the table lacks is written as 0 and counted, and styleable
        // arrays are rebuilt from final attr ids. The count returned is added up by link.
        TreeMap<String, TreeMap<String, String>> types = new TreeMap<>();   // type -> name -> value expression
        TreeMap<String, List<String>> styleables = new TreeMap<>();        // styleable -> ordered child names
        Map<String, List<String>> styleableFw = new HashMap<>();            // styleable -> framework ids, by index
        int missing = 0;
        for (Path rt : rtxts) {
            String current = null;
            for (String line : Files.readAllLines(rt)) {
                // Lines with fewer than four fields are ignored; R.txt lines are type, kind, name
                // and value, with int[] values in braces.
                String[] t = line.trim().split(" ", 4);
                if (t.length < 4) continue;
                if (t[0].equals("int[]")) {
                    // An int[] line opens a styleable. Its child list gets one null slot per
                    // listed id, and the listed ids are kept to give framework children their ids
                    // by index.
                    current = t[2];
                    List<String> ids = new ArrayList<>();
                    for (String v : t[3].replaceAll("[{}]", "").split(",")) if (!v.isBlank()) ids.add(v.trim());
                    // putIfAbsent keeps the first slot list when several R.txt files declare the
                    // same styleable.
                    styleables.putIfAbsent(current, new ArrayList<>(Collections.nCopies(ids.size(), (String) null)));
                    styleableFw.put(current, ids);
                } else if (t[1].equals("styleable")) {
                    String s = null;   // longest styleable name that prefixes this child
                    // The longest matching prefix decides, so with styleables Foo and Foo_Bar the
                    // child Foo_Bar_size belongs to Foo_Bar, not to Foo as Bar_size.
                    for (String k : styleables.keySet()) if (t[2].startsWith(k + "_") && (s == null || k.length() > s.length())) s = k;
                    if (s == null) continue;
                    int idx = Integer.parseInt(t[3]);
                    // A child line's value is its index in the array, which places the child's
                    // name in its slot.
                    styleables.get(s).set(idx, t[2].substring(s.length() + 1));
                } else {
                    String v = finalIds.get(t[1] + " " + t[2]);
                    // A symbol the table lacks becomes 0, so the generated class still compiles;
                    // the warning names the symbol.
                    if (v == null) { missing++; v = "0"; System.out.println("  warning: " + pkg + " R." + t[1] + "." + t[2] + " is not in the resource table"); }
                    types.computeIfAbsent(t[1], k -> new TreeMap<>()).put(t[2], v);
                }
            }
        }
        StringBuilder sb = new StringBuilder("/* generated from the AAR's R.txt and the final resource table */\npackage " + pkg + ";\n\npublic final class R {\n");
        for (var e : types.entrySet()) {
            sb.append("  public static final class ").append(e.getKey()).append(" {\n");
            // Fields are not final, matching the --non-constant-id build; the TreeMaps sort
            // classes and fields by name.
            for (var f : e.getValue().entrySet()) sb.append("    public static int ").append(f.getKey()).append(" = ").append(f.getValue()).append(";\n");
            sb.append("  }\n");
        }
        if (!styleables.isEmpty()) {
            sb.append("  public static final class styleable {\n");
            for (var e : styleables.entrySet()) {
                List<String> children = e.getValue();
                List<String> fwIds = styleableFw.get(e.getKey());
                // resolve every child to its final attr id; framework attrs keep the id the AAR was built with
                List<long[]> resolved = new ArrayList<>();   // {id, original index}
                for (int i = 0; i < children.size(); i++) {
                    String c = children.get(i);
                    long id;
                    // A slot that no child line filled stays null and is left out of the array.
                    if (c == null) continue;
                    // Children prefixed android_ are framework attrs, whose ids this build does
                    // not assign, so the id listed in the AAR's array at the same index is kept.
                    if (c.startsWith("android_")) id = Long.decode(fwIds.get(i));
                    else {
                        String v = finalIds.get("attr " + c);
                        // A child attr the table lacks is left out of the array rather than
                        // written as 0.
                        if (v == null) { missing++; System.out.println("  warning: " + pkg + " styleable " + e.getKey() + " attr " + c + " not in table"); continue; }
                        id = Long.decode(v);
                    }
                    resolved.add(new long[]{id, i});
                }
                // Sorting by id, then numbering the index fields by sorted position, keeps each
                // Name_child pointing at its own id. Example: children [foo, android_textSize]
                // with foo 0x7f010002 and textSize 0x01010095 give { 0x01010095, 0x7f010002 },
                // Name_android_textSize = 0 and Name_foo = 1.
                resolved.sort(Comparator.comparingLong(x -> x[0]));
                sb.append("    public static int[] ").append(e.getKey()).append(" = { ");
                sb.append(resolved.stream().map(x -> String.format("0x%08x", x[0])).collect(Collectors.joining(", "))).append(" };\n");
                for (int i = 0; i < resolved.size(); i++)
                    sb.append("    public static int ").append(e.getKey()).append('_').append(children.get((int) resolved.get(i)[1])).append(" = ").append(i).append(";\n");
            }
            sb.append("  }\n");
        }
        sb.append("}\n");
        // The file goes under the package's folder path, so com.example.lib gives
        // com/example/lib/R.java.
        Path out = javaOut.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, sb);
        return missing;
    }
}
