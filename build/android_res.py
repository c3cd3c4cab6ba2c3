#!/usr/bin/env python3
"""Android part of the Maven build (Maven puts no AAR on a class path and has no aapt).

Run by the pom after maven-dependency-plugin has copied every AAR into target/aar-files:
  1. each AAR is unpacked into target/aars, and the classes of each AAR (classes.jar, libs/*.jar) go into target/classes;
  2. each AAR's res/ is copied to target/aar-res with what Debian's aapt (Android 10)
     cannot read taken out: <macro>, <id> tags, attrs newer than API 29, repeated attrs;
  3. aapt links src/main/res with them against the framework, makes R for the app's
     packages and each library's, and writes the resource apk that Robolectric reads;
  4. com/android/tools/test_config.properties tells Robolectric where they are.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_R_PACKAGES = ["com.calrelia.themesManagmenet", "com.calrelia.instamodule", "app", "app.dimodmissiongptengine"]
MAIN = os.path.join(ROOT, "src", "main")


def framework_attrs():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"android:attr/(\w+):", out))


def newer_than_29(qualifiers):
    return any(int(v) > 29 for v in re.findall(r"-v(\d+)", qualifiers))


def clean_xml(text, known, values, macros):
    def unknown(name):
        return name not in known
    # attributes written on elements: android:foo="..."
    text = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: "" if unknown(m.group(1)) else m.group(0), text)
    if values:
        text = re.sub(r"<macro\b.*?</macro>", "", text, flags=re.S)
        text = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:\w+)"', r'<attr name="\1"', text)
        text = re.sub(r'(<dimen\s+name="\w+">[\d.]+)%<', r"\1dp<", text)
        text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<attr\s+name="android:(\w+)"\s*/>', lambda m: "" if unknown(m.group(1)) else m.group(0), text)
        text = re.sub(r'<item\s+name="android:(\w+)"[^>]*>.*?</item>', lambda m: "" if unknown(m.group(1)) else m.group(0), text, flags=re.S)
        text = re.sub(r'<item\s+name="android:(\w+)"[^>]*/>', lambda m: "" if unknown(m.group(1)) else m.group(0), text)

        def dedupe(m):
            seen = set()
            def one(a):
                if a.group(1) in seen:
                    return ""
                seen.add(a.group(1))
                return a.group(0)
            return re.sub(r'<attr\s+(?:format="[^"]*"\s+)?name="([^"]+)"\s*/>', one, m.group(0))
        text = re.sub(r"<declare-styleable\b.*?</declare-styleable>", dedupe, text, flags=re.S)
    else:
        text = text.replace('"@id/', '"@+id/')
    text = re.sub(r"@macro/(\w+)", lambda m: macros.get(m.group(1), m.group(0)), text)
    return re.sub(r'\?android:attr/(\w+)', lambda m: "?attr/" + m.group(1) if unknown(m.group(1)) else m.group(0), text)


def write_r(gen, package, rows):
    """R.java of one package from aapt's R.txt rows: [java type, resource type, name, value]."""
    types = {}
    for java_type, res_type, name, value in rows:
        types.setdefault(res_type, []).append("    public static %s%s %s = %s;" % ("final " if java_type == "int" else "", java_type, name, value))
    folder = os.path.join(gen, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w") as f:
        f.write("package %s;\n\npublic final class R {\n" % package)
        for res_type in sorted(types):
            f.write("  public static final class %s {\n%s\n  }\n" % (res_type, "\n".join(types[res_type])))
        f.write("}\n")


def keep_newer_framework_attrs(rows, r_txt):
    """Puts back into the styleables the framework attrs newer than API 29 (android:lStar ...) that
    this aapt cannot link but the libraries' code reads by index, keeping each array sorted."""
    lib = [l.split(" ", 3) for l in open(r_txt).read().splitlines() if l]
    lib_arrays = {r[2]: r[3].strip("{} ").split(", ") for r in lib if r[0] == "int[]" and r[1] == "styleable"}
    arrays = {r[2]: r for r in rows if r[0] == "int[]" and r[1] == "styleable"}
    have = {r[2] for r in rows if r[1] == "styleable"}
    for r in lib:
        if r[0] != "int" or r[1] != "styleable" or r[2] in have or "_android_" not in r[2]:
            continue
        name = max((a for a in arrays if r[2].startswith(a + "_android_") and a in lib_arrays), key=len, default=None)
        attr_id = int(lib_arrays[name][int(r[3])], 16) if name else 0
        if not name or attr_id >> 24 != 0x01:
            continue
        old = [int(v, 16) for v in arrays[name][3].strip("{} ").split(", ") if v]
        new = sorted(old + [attr_id])
        arrays[name][3] = "{ %s }" % ", ".join("0x%08x" % v for v in new)
        for row in rows:
            if row[0] == "int" and row[1] == "styleable" and row[2].startswith(name + "_") and row[2] in have:
                if row[2][len(name) + 1:] in {x[2][len(name) + 1:] for x in lib if x[2].startswith(name + "_")}:
                    row[3] = str(new.index(old[int(row[3])]))
        rows.append(["int", "styleable", r[2], str(new.index(attr_id))])
        have.add(r[2])


def main():
    aars = os.path.join(TARGET, "aars")
    files = os.path.join(TARGET, "aar-files")
    for f in sorted(os.listdir(files)) if os.path.isdir(files) else []:
        if f.endswith(".aar") and not os.path.isdir(os.path.join(aars, f[:-4])):
            with zipfile.ZipFile(os.path.join(files, f)) as z:
                z.extractall(os.path.join(aars, f[:-4]))
    classes = os.path.join(TARGET, "classes")
    os.makedirs(classes, exist_ok=True)
    known = framework_attrs()
    res_dirs, library_symbols = [], []
    lib_res = os.path.join(TARGET, "aar-res")
    shutil.rmtree(lib_res, ignore_errors=True)
    for name in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        aar = os.path.join(aars, name)
        jars = [os.path.join(aar, "classes.jar")]
        if os.path.isdir(os.path.join(aar, "libs")):
            jars += [os.path.join(aar, "libs", j) for j in os.listdir(os.path.join(aar, "libs")) if j.endswith(".jar")]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes, [n for n in z.namelist() if not n.startswith("META-INF/")])
        manifest = os.path.join(aar, "AndroidManifest.xml")
        package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1) if os.path.exists(manifest) else None
        res = os.path.join(aar, "res")
        if package and os.path.isdir(res) and os.listdir(res):
            out = os.path.join(lib_res, name)
            macros = {}
            for folder in os.listdir(res):
                for f in os.listdir(os.path.join(res, folder)):
                    if folder.startswith("values") and f.endswith(".xml"):
                        macros.update(re.findall(r'<macro\s+name="(\w+)"\s*>\s*([^<]*?)\s*</macro>', open(os.path.join(res, folder, f), encoding="utf-8").read()))
            for folder in os.listdir(res):
                if newer_than_29(folder):
                    continue
                for f in os.listdir(os.path.join(res, folder)):
                    src, dst = os.path.join(res, folder, f), os.path.join(out, folder, f)
                    os.makedirs(os.path.dirname(dst), exist_ok=True)
                    if f.endswith(".xml"):
                        text = open(src, encoding="utf-8").read()
                        open(dst, "w", encoding="utf-8").write(clean_xml(text, known, folder.startswith("values"), macros))
                    else:
                        shutil.copy(src, dst)
            res_dirs.append(out)
        if package and os.path.exists(os.path.join(aar, "R.txt")) and os.path.getsize(os.path.join(aar, "R.txt")):
            library_symbols.append((package, os.path.join(aar, "R.txt")))
    gen = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    symbols = os.path.join(TARGET, "r-symbols")
    os.makedirs(symbols, exist_ok=True)
    apk = os.path.join(TARGET, "app.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(MAIN, "AndroidManifest.xml"), "-I", FRAMEWORK, "-J", symbols, "-F", apk,
           "--output-text-symbols", symbols]
    cmd += ["-S", os.path.join(MAIN, "res")] if os.path.isdir(os.path.join(MAIN, "res")) else []
    for d in res_dirs:
        cmd += ["-S", d]
    if os.path.isdir(os.path.join(MAIN, "assets")):
        cmd += ["-A", os.path.join(MAIN, "assets")]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode:
        sys.stderr.write(result.stderr)
        sys.exit(result.returncode)
    rows = [l.split(" ", 3) for l in open(os.path.join(symbols, "R.txt")).read().splitlines()]
    for package, r_txt in library_symbols:
        keep_newer_framework_attrs(rows, r_txt)
    write_r(gen, "com.calrelia.stylishkeyboard", rows)
    for package in APP_R_PACKAGES:
        write_r(gen, package, rows)
    for package, r_txt in library_symbols:
        wanted = {tuple(l.split(" ", 3)[1:3]) for l in open(r_txt).read().splitlines() if l}
        write_r(gen, package, [r for r in rows if (r[1], r[2]) in wanted])
    config = os.path.join(classes, "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\n"
                "android_custom_package=com.calrelia.stylishkeyboard\n"
                % (apk, os.path.join(MAIN, "AndroidManifest.xml"), os.path.join(MAIN, "assets")))


if __name__ == "__main__":
    main()
