/*
 * Prepares Android resources for the build. Main unpacks each resolved AAR and sends its
 * classes.jar to classes or test-classes. For app AARs it rewrites their res folders and records
 * their R.txt by package. frameworkStub then builds an extra framework apk from the rewritten res.
 * aapt links the app's and libraries' resources into resources.ap_ and writes the app's R.java and
 * R.txt. Each library's R class is then built from the app's final ids, and every R source is
 * compiled into classes.
 */
import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.Stream;
import java.util.zip.*;
import javax.tools.ToolProvider;

/**
 * Build helper run by Maven (exec-maven-plugin): unpacks the AARs that Maven resolved, rewrites
 * their resources for Debian's aapt v1, links the app's resources into a resource apk and writes
 * and compiles the R classes of the app and of each library.
 * Arguments: target directory, app manifest, app res folder, framework-res.apk, android-all jar.
 */
public class AndroidRes {
  /**
   * These are set at the start of main; frameworkStub reads work, so it must run after them.
   */
  static Path target, work;

  public static void main(String[] a) throws Exception {
    target = Paths.get(a[0]);
    work = target.resolve("android");
    if (Files.exists(work)) {
      // Sorting in reverse order deletes children before their folders, so each folder is empty
      // when it is removed.
      try (Stream<Path> s = Files.walk(work)) { s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete()); }
    }
    Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
    // Maven's lists: the AARs of the app (runtime scope) and those of the tests (all of them).
    Set<String> main = Set.of(Files.readString(target.resolve("aars.txt")).trim().split(File.pathSeparator));
    List<String> resDirs = new ArrayList<>();
    Map<String, Path> libraries = new TreeMap<>();
    for (String aar : Files.readString(target.resolve("test-aars.txt")).trim().split(File.pathSeparator)) {
      boolean isMain = main.contains(aar);
      Path dir = work.resolve("aar").resolve(Paths.get(aar).getFileName().toString());
      unzip(Paths.get(aar), dir);
      Path jar = dir.resolve("classes.jar");
      // AARs not in the app list are test-only; their classes go to test-classes.
      if (Files.exists(jar)) unzip(jar, isMain ? classes : testClasses);
      if (!isMain) continue;
      Path res = dir.resolve("res");
      if (Files.isDirectory(res)) {
        rewrite(res);
        resDirs.add(res.toString());
      }
      Matcher m = Pattern.compile("package=\"([^\"]+)\"")
          .matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
      // An AAR without a package attribute or an R.txt gets no R class. The TreeMap orders
      // libraries by package, and a repeated package keeps the last R.txt.
      if (m.find() && Files.exists(dir.resolve("R.txt"))) libraries.put(m.group(1), dir.resolve("R.txt"));
    }
    Path stub = frameworkStub(a[4], resDirs);
    Path gen = work.resolve("gen");
    Files.createDirectories(gen);
    // When aapt gets several -S folders, the first match wins. So the app's res, given first,
    // overrides library values, and --auto-add-overlay accepts resources that exist only in later
    // folders.
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay",
        "--no-version-vectors", "-M", a[1], "-S", a[2]));
    for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
    cmd.addAll(List.of("-I", stub.toString(), "-I", a[3], "-J", gen.toString(),
        "-F", work.resolve("resources.ap_").toString(), "--output-text-symbols", gen.toString()));
    run(cmd);
    Map<String, String> ids = new HashMap<>();
    // Split with a limit of 4, an R.txt line such as "int[] styleable Chip { 0x7f010001,
    // 0x7f010002 }" keeps its whole value in p[3]. It is keyed as "styleable Chip".
    for (String line : Files.readAllLines(gen.resolve("R.txt"))) {
      String[] p = line.split(" ", 4);
      ids.put(p[1] + " " + p[2], line);
    }
    List<File> sources = new ArrayList<>();
    try (Stream<Path> s = Files.walk(gen)) { s.filter(p -> p.toString().endsWith(".java")).forEach(p -> sources.add(p.toFile())); }
    for (Map.Entry<String, Path> lib : libraries.entrySet()) {
      Map<String, StringBuilder> types = new TreeMap<>();
      for (String line : Files.readAllLines(lib.getValue())) {
        String[] p = line.split(" ", 4);
        String app = ids.get(p[1] + " " + p[2]);
        // Library symbols that the app's table lacks get no field.
        if (app == null) continue;
        String[] v = app.split(" ", 4);
        // The app's type and value are used. "{ 0x7f010001, 0x7f010002 }" is stripped and
        // rewrapped as "{ 0x7f010001, 0x7f010002 }", while int values pass unchanged.
        String value = v[0].equals("int[]") ? "{ " + v[3].replaceAll("[{}]", "").trim() + " }" : v[3];
        types.computeIfAbsent(p[1], k -> new StringBuilder())
            .append("    public static ").append(v[0]).append(' ').append(p[2]).append(" = ").append(value).append(";\n");
      }
      StringBuilder java = new StringBuilder("package " + lib.getKey() + ";\npublic final class R {\n");
      types.forEach((type, body) -> java.append("  public static final class ").append(type).append(" {\n").append(body).append("  }\n"));
      // For example, a package a.b.c is written to gen/a/b/c/R.java.
      Path file = gen.resolve(lib.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(file.getParent());
      Files.writeString(file, java.append("}\n"));
      sources.add(file.toFile());
    }
    Files.createDirectories(classes);
    List<String> args = new ArrayList<>(List.of("-nowarn", "-d", classes.toString()));
    for (File f : sources) args.add(f.getPath());
    // With null streams, the compiler prints to the standard streams; a nonzero result stops the
    // build.
    if (ToolProvider.getSystemJavaCompiler().run(null, null, null, args.toArray(new String[0])) != 0) {
      throw new IllegalStateException("R classes did not compile");
    }
  }

  /** Framework resources newer than Debian's framework-res, with their ids from android-all. */
  static Path frameworkStub(String androidAll, List<String> resDirs) throws Exception {
    // The LinkedHashSet drops repeated names and keeps first-seen order; lStar is always declared.
    Set<List<String>> names = new LinkedHashSet<>();
    names.add(List.of("attr", "lStar"));
    Pattern system = Pattern.compile("@android:color/(system_\\w+)");
    for (String res : resDirs) {
      try (Stream<Path> s = Files.walk(Paths.get(res))) {
        for (Path f : s.filter(p -> p.toString().endsWith(".xml")).toList()) {
          Matcher m = system.matcher(Files.readString(f));
          while (m.find()) names.add(List.of("color", m.group(1)));
        }
      }
    }
    Path dir = work.resolve("stub");
    Files.createDirectories(dir.resolve("res/values"));
    StringBuilder xml = new StringBuilder("<resources>\n");
    try (URLClassLoader loader = new URLClassLoader(new URL[] {Paths.get(androidAll).toUri().toURL()}, null)) {
      for (List<String> n : names) {
        // The loader's parent is null, so android.R$color or android.R$attr comes from the
        // android-all jar alone. A name missing there throws and ends the build.
        int id = loader.loadClass("android.R$" + n.get(0)).getField(n.get(1)).getInt(null);
        xml.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", n.get(0), n.get(1), id));
        // Each public id also needs a definition: attrs are declared as float and colors as
        // #000000.
        if (n.get(0).equals("attr")) xml.append("  <attr name=\"" + n.get(1) + "\" format=\"float\"/>\n");
        else xml.append("  <color name=\"" + n.get(1) + "\">#000000</color>\n");
      }
    }
    Files.writeString(dir.resolve("res/values/public.xml"), xml.append("</resources>\n"));
    Files.writeString(dir.resolve("AndroidManifest.xml"),
        "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
    Path apk = dir.resolve("android.apk");
    // The -x flag makes aapt build an extending, non-application package, so the framework-range
    // ids in public.xml can be given.
    run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
        "-S", dir.resolve("res").toString(), "-F", apk.toString()));
    return apk;
  }

  /** Rewrites library resources into the syntax that aapt v1 takes. */
  static void rewrite(Path res) throws IOException {
    List<Path> files;
    try (Stream<Path> s = Files.walk(res)) { files = s.filter(p -> p.toString().endsWith(".xml")).toList(); }
    Map<String, String> macros = new HashMap<>();
    Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
    // The first pass over all files gathers every macro, so a macro defined in one file is
    // expanded in any other. For example, <macro name="m">@color/x</macro> turns "@macro/m" into
    // "@color/x".
    for (Path f : files) {
      Matcher m = macro.matcher(Files.readString(f));
      while (m.find()) macros.put("@macro/" + m.group(1), m.group(2));
    }
    for (Path f : files) {
      String s = Files.readString(f), before = s;
      // The macro definitions are dropped once their uses are expanded.
      s = macro.matcher(s).replaceAll("");
      for (Map.Entry<String, String> m : macros.entrySet()) s = s.replace(m.getKey(), m.getValue());
      // <id name="x"/> becomes <item type="id" name="x"/>. Redeclared android: attrs lose format
      // in either attribute order, and percent dimens such as 50% become typed dimen items.
      s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
          .replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:")
          .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
          .replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" name=\"$1\">$2</item>");
      // Only in layout folders, "@id/ references become "@+id/", so an id first used there is
      // created.
      if (f.getParent().getFileName().toString().startsWith("layout")) s = s.replace("\"@id/", "\"@+id/");
      // Files are written only when they changed.
      if (!s.equals(before)) Files.writeString(f, s);
    }
  }

  static void run(List<String> cmd) throws Exception {
    // inheritIO sends aapt's output to the Maven log.
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd));
  }

  static void unzip(Path zip, Path to) throws IOException {
    try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        Path out = to.resolve(e.getName()).normalize();
        // Entries whose normalized path falls outside the destination are skipped. Directories are
        // created from file parents instead.
        if (e.isDirectory() || !out.startsWith(to)) continue;
        Files.createDirectories(out.getParent());
        // A same-named entry from a later archive replaces an earlier one.
        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }
}
