#!/usr/bin/env python3
"""Build step (generate-sources): joins the AARs and the app's resources.

1. Unpacks each AAR that Maven copied to target/aar-files, and puts its classes.jar (and its
   libs/*.jar) into target/classes.
2. Pins, in target/generated-res/values/public.xml, the ids that the R classes of the first
   commit give to the resources that the merged resources define, so that both agree.
3. Runs aapt once over src/main/res and every AAR's res: it writes the R class of the manifest's
   package, of each AAR and of each package whose R the code uses and the sources do not hold,
   into target/generated-sources/r, and the resource APK target/app.apk that Robolectric reads.
4. Compiles those R classes into target/classes (the compiler's excludes don't reach them). When
   they changed, the classes compiled from the sources and tests are removed: they hold the old ids.
"""
import hashlib
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(ROOT)
TARGET = "target"
AAR = os.path.join(TARGET, "aar")
SRC = "src/main/java"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MANIFEST = "src/main/AndroidManifest.xml"


def aars():
    files = os.path.join(TARGET, "aar-files")
    for f in sorted(os.listdir(files)) if os.path.isdir(files) else []:
        d = os.path.join(AAR, f[:-len(".aar")])
        if f.endswith(".aar") and not os.path.isdir(d):
            with zipfile.ZipFile(os.path.join(files, f)) as z:
                z.extractall(d)
    if not os.path.isdir(AAR):
        return []
    return sorted(os.path.join(AAR, d) for d in os.listdir(AAR))


def unpack_classes():
    out = os.path.join(TARGET, "classes")
    os.makedirs(out, exist_ok=True)
    for d in aars():
        jars = [os.path.join(d, "classes.jar")]
        libs = os.path.join(d, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
        for jar in jars:
            if not os.path.isfile(jar):
                continue
            stamp = os.path.join(out, ".aar-" + os.path.basename(d) + "-" + os.path.basename(jar))
            if os.path.isfile(stamp):
                continue
            with zipfile.ZipFile(jar) as z:
                for n in z.namelist():
                    if n.endswith(".class"):
                        z.extract(n, out)
            open(stamp, "w").close()


def aar_package(d):
    m = re.search(r'package="([\w.]+)"', open(os.path.join(d, "AndroidManifest.xml")).read())
    return m.group(1)


def java_sources():
    for base in (SRC, "stubs"):
        for r, _, fs in os.walk(base):
            for f in fs:
                if f.endswith(".java"):
                    yield os.path.join(r, f)


def r_packages():
    """Packages whose R class the code uses, and those whose R (not R2) the sources hold."""
    used, held = set(), set()
    for path in java_sources():
        name = os.path.basename(path)
        text = open(path, encoding="utf-8", errors="ignore").read()
        pkg = re.search(r"^\s*package\s+([\w.]+)\s*;", text, re.M)
        pkg = pkg.group(1) if pkg else ""
        if re.match(r"R(\.\d+)?\.java$", name):
            held.add(pkg)
            continue
        imported = re.findall(r"^\s*import\s+([\w.]+)\.R\s*;", text, re.M)
        used.update(imported)
        used.update(re.findall(r"\b((?:[a-z]\w*\.)+[a-z]\w*)\.R\.[a-z]+\.", text))
        if not imported and re.search(r"(?<![\w.])R\.[a-z]+\.\w", text):
            used.add(pkg)
    used.discard("android")
    return used, held


def committed_ids():
    """(type, name) -> id from the R classes (and their pieces) that the sources hold."""
    ids = {}
    for path in java_sources():
        if not re.match(r"R(\.\d+)?\.java$", os.path.basename(path)):
            continue
        text = open(path, encoding="utf-8", errors="ignore").read()
        for m in re.finditer(r"static\s+(?:final\s+)?class\s+(\w+)\s*\{(.*?)\n\s*\}", text, re.S):
            kind, body = m.group(1), m.group(2)
            if kind == "styleable":
                for arr, vals in re.findall(r"int\[\]\s+(\w+)\s*=\s*\{([^}]*)\}", body):
                    vals = [v.strip() for v in vals.split(",") if v.strip()]
                    for attr, index in re.findall(r"int\s+%s_(\w+)\s*=\s*(\d+)\s*;" % re.escape(arr), body):
                        index = int(index)
                        if index < len(vals) and re.match(r"^(0x[0-9a-fA-F]+|\d+)$", vals[index]):
                            ids[("attr", attr)] = int(vals[index], 0)
                continue
            for name, value in re.findall(r"int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;", body):
                value = int(value, 0)
                if value >> 24 == 0x7f:
                    ids[(kind, name)] = value
    return ids


def aapt(res_dirs, packages, extra):
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", MANIFEST, "-I", FRAMEWORK]
    for d in res_dirs:
        cmd += ["-S", d]
    if packages:
        cmd += ["--extra-packages", ":".join(sorted(packages))]
    cmd += extra
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("aapt failed")


def main():
    unpack_classes()
    libs = [d for d in aars() if os.path.isfile(os.path.join(d, "AndroidManifest.xml"))]
    res_dirs = ["src/main/res"] + [os.path.join(d, "res") for d in libs
                                   if os.path.isdir(os.path.join(d, "res")) and os.listdir(os.path.join(d, "res"))]
    own = re.search(r'package="([\w.]+)"', open(MANIFEST).read()).group(1)
    used, held = r_packages()
    packages = ({aar_package(d) for d in libs} | used) - held - {own}

    # First pass: which resources the merged set defines.
    probe = os.path.join(TARGET, "aapt-probe")
    shutil.rmtree(probe, ignore_errors=True)
    os.makedirs(probe)
    aapt(res_dirs, set(), ["-J", probe, "--output-text-symbols", probe])
    defined = set()
    for line in open(os.path.join(probe, "R.txt")):
        parts = line.split()
        if len(parts) >= 3 and parts[0] == "int":
            defined.add((parts[1], parts[2]))

    gen_res = os.path.join(TARGET, "generated-res", "values")
    os.makedirs(gen_res, exist_ok=True)
    # aapt wants attr as the first type (0x01): the types that the sources give other ids than
    # aapt can (attr, and anim at 0x01) keep aapt's ids.
    pinned = sorted((k, v) for k, v in committed_ids().items() if k in defined and k[0] not in ("attr", "anim"))
    with open(os.path.join(gen_res, "public.xml"), "w") as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for (kind, name), value in pinned:
            if kind == "id":
                f.write('    <item type="id" name="%s" />\n' % name)
            f.write('    <public type="%s" name="%s" id="0x%08x" />\n' % (kind, name, value))
        f.write("</resources>\n")

    out = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    extra = ["-J", out, "-F", os.path.join(TARGET, "app.apk")]
    if os.path.isdir("src/main/assets"):
        extra += ["-A", "src/main/assets"]
    aapt([os.path.dirname(gen_res)] + res_dirs, packages, extra)
    sources = sorted(os.path.join(r, f) for r, _, fs in os.walk(out) for f in fs if f.endswith(".java"))
    digest = hashlib.sha1(b"".join(open(f, "rb").read() for f in sources)).hexdigest()
    stamp = os.path.join(TARGET, "classes", ".r-classes.sha1")
    if not os.path.isfile(stamp) or open(stamp).read() != digest:
        remove_compiled_sources()
        subprocess.run(["javac", "-nowarn", "-encoding", "UTF-8", "-d", os.path.join(TARGET, "classes")] + sources, check=True)
        open(stamp, "w").write(digest)


def remove_compiled_sources():
    shutil.rmtree(os.path.join(TARGET, "test-classes"), ignore_errors=True)
    classes = os.path.join(TARGET, "classes")
    for path in java_sources():
        name = os.path.basename(path)[:-len(".java")]
        if re.match(r"R(\.\d+)?$", name):
            continue
        pkg = re.search(r"^\s*package\s+([\w.]+)\s*;", open(path, encoding="utf-8", errors="ignore").read(), re.M)
        folder = os.path.join(classes, pkg.group(1).replace(".", "/")) if pkg else classes
        if os.path.isdir(folder):
            for f in os.listdir(folder):
                if f == name + ".class" or f.startswith(name + "$"):
                    os.remove(os.path.join(folder, f))


if __name__ == "__main__":
    main()
