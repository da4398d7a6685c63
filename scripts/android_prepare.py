#!/usr/bin/env python3
"""The Android steps of the Maven build, run at generate-sources.

1. Unpacks each AAR that Maven resolved (the lists that dependency:build-classpath wrote at
   initialize): its classes go into target/classes (test-only AARs into target/test-classes), its
   res/ is copied and rewritten so that Debian's aapt2 (linking against API 29) reads it.
2. Links src/main/res with the libraries' res through aapt against Debian's framework-res.apk:
   R.java and target/resources.ap_ (with src/main/assets), which Robolectric loads.
3. Writes an R class for each library package, whose nested classes extend the app's, so that the
   libraries' compiled code reads the app's numbers, and compiles all R classes once.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
BUILD = os.path.abspath(sys.argv[1]) if len(sys.argv) > 1 else os.path.join(ROOT, "target")
APP_PACKAGE = "com.norrotix.wlkd"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
AAPT2 = "/usr/lib/android-sdk/build-tools/debian/aapt2"
# Packages whose R class the project holds itself, with the numbers it was given.
OWN_R = {"androidx.cardview"}
# Framework attributes newer than API 29 that library styleables name.
NEW_FRAMEWORK_ATTRS = {"lStar"}


def read_list(name):
    path = os.path.join(BUILD, name)
    if not os.path.exists(path):
        return []
    text = open(path).read().strip()
    return [p for p in text.split(os.pathsep) if p]


def aar_name(path):
    return os.path.basename(path)[:-4]


def unpack(aar, classes_dir):
    out = os.path.join(BUILD, "aars", aar_name(aar))
    stamp = os.path.join(out, ".unpacked")
    if not os.path.exists(stamp):
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        open(stamp, "w").close()
    jars = [os.path.join(out, "classes.jar")]
    libs = os.path.join(out, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
    for jar in jars:
        if not os.path.exists(jar):
            continue
        with zipfile.ZipFile(jar) as z:
            for info in z.infolist():
                if info.is_dir():
                    continue
                target = os.path.join(classes_dir, info.filename)
                if os.path.exists(target):
                    continue
                os.makedirs(os.path.dirname(target), exist_ok=True)
                with z.open(info) as src, open(target, "wb") as dst:
                    shutil.copyfileobj(src, dst)
    return out


def manifest_package(aar_dir):
    path = os.path.join(aar_dir, "AndroidManifest.xml")
    if not os.path.exists(path):
        return None
    m = re.search(r'package="([^"]+)"', open(path, encoding="utf-8").read())
    return m.group(1) if m else None


QUALIFIER_VERSION = re.compile(r"-v(\d+)(?:-|$)")


def rewrite_res(src, dst):
    """Copies a library's res/ into a form that Debian's aapt2 links."""
    if os.path.exists(dst + ".done"):
        return
    shutil.rmtree(dst, ignore_errors=True)
    macros = {}
    # Material defines <macro name="x">@attr/y</macro> and uses @macro/x.
    for folder in sorted(os.listdir(src)):
        if not folder.startswith("values"):
            continue
        for f in os.listdir(os.path.join(src, folder)):
            text = open(os.path.join(src, folder, f), encoding="utf-8").read()
            for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                macros[name] = value.strip()
    for folder in sorted(os.listdir(src)):
        m = QUALIFIER_VERSION.search(folder)
        if m and int(m.group(1)) > 29:
            continue
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        for f in os.listdir(os.path.join(src, folder)):
            s = os.path.join(src, folder, f)
            d = os.path.join(dst, folder, f)
            if not f.endswith(".xml"):
                shutil.copyfile(s, d)
                continue
            text = open(s, encoding="utf-8").read()
            text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda x: macros.get(x.group(1), x.group(0)), text)
            if folder.startswith("values"):
                text = rewrite_values(text)
            else:
                for attr in NEW_FRAMEWORK_ATTRS:
                    text = re.sub(r'\s+android:%s="[^"]*"' % attr, "", text)
            open(d, "w", encoding="utf-8").write(text)
    open(dst + ".done", "w").close()


def rewrite_values(text):
    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">(-?[0-9.]+%)</dimen>',
                  r'<item type="dimen" name="\1" format="fraction">\2</item>', text)

    def styleable(m):
        body = m.group(0)
        body = re.sub(r'<attr format="[^"]*" name="(android:[A-Za-z]+)"', r'<attr name="\1"', body)
        body = re.sub(r'(<attr name="android:[A-Za-z]+")\s+format="[^"]*"', r"\1", body)
        for attr in NEW_FRAMEWORK_ATTRS:
            # The stand-in android_x keeps the styleable's index under the name X_android_x.
            body = re.sub(r'<attr name="android:%s"\s*/>' % attr, '<attr name="android_%s"/>' % attr, body)
        return body

    text = re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, text, flags=re.S)
    for attr in NEW_FRAMEWORK_ATTRS:
        text = re.sub(r'\s*<item name="android:%s">[^<]*</item>' % attr, "", text)
    return text


def write_stand_ins(path, lib_res):
    """Local attrs for the framework ones newer than aapt's API, so that styleables keep them, and
    the ids that library files reference before they declare them."""
    ids = set()
    for res in lib_res:
        for d, _, files in os.walk(res):
            for f in files:
                if f.endswith(".xml"):
                    ids.update(re.findall(r'"@id/([A-Za-z0-9_]+)"', open(os.path.join(d, f), encoding="utf-8").read()))
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w", encoding="utf-8") as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for attr in sorted(NEW_FRAMEWORK_ATTRS):
            f.write('    <attr name="android_%s" format="float"/>\n' % attr)
        for name in sorted(ids):
            f.write('    <item type="id" name="%s"/>\n' % name)
        f.write("</resources>\n")


def run(cmd):
    res = subprocess.run(cmd, capture_output=True, text=True)
    if res.returncode != 0:
        sys.stderr.write(res.stdout + res.stderr)
        sys.exit("failed: " + " ".join(cmd[:3]))
    return res


def compile_res(res_dir, out_zip):
    run([AAPT2, "compile", "--dir", res_dir, "-o", out_zip])
    return out_zip


def link_resources(lib_res):
    """aapt2 links the libraries' res (each compiled once), then the app's over them."""
    gen = os.path.join(BUILD, "generated-r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    stand_ins = os.path.join(BUILD, "aars", "stand-ins", "res", "values", "values.xml")
    write_stand_ins(stand_ins, lib_res)
    cmd = [AAPT2, "link", "--auto-add-overlay", "--no-version-vectors", "-I", FRAMEWORK,
           "--manifest", os.path.join(ROOT, "src/main/AndroidManifest.xml"),
           compile_res(os.path.dirname(os.path.dirname(stand_ins)), os.path.join(BUILD, "stand-ins.zip"))]
    # With overlays the last one given wins: the libraries in reverse order, then the app.
    for res in reversed(lib_res):
        flats = res + ".zip"
        cmd += ["-R", flats if os.path.exists(flats) else compile_res(res, flats)]
    cmd += ["-R", compile_res(os.path.join(ROOT, "src/main/res"), os.path.join(BUILD, "app-res.zip"))]
    assets = os.path.join(ROOT, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["--java", gen, "-o", os.path.join(BUILD, "resources.ap_")]
    run(cmd)
    return gen


def write_r_classes(gen, packages):
    app_r = os.path.join(gen, *APP_PACKAGE.split("."), "R.java")
    text = open(app_r, encoding="utf-8").read()
    text = text.replace("public static final class", "public static class")
    open(app_r, "w", encoding="utf-8").write(text)
    kinds = re.findall(r"public static class (\w+) \{", text)
    for pkg in sorted(packages):
        if pkg == APP_PACKAGE or pkg in OWN_R:
            continue
        d = os.path.join(gen, *pkg.split("."))
        os.makedirs(d, exist_ok=True)
        with open(os.path.join(d, "R.java"), "w", encoding="utf-8") as f:
            f.write("package %s;\n\npublic final class R {\n" % pkg)
            for kind in kinds:
                f.write("    public static final class %s extends %s.R.%s {}\n" % (kind, APP_PACKAGE, kind))
            f.write("}\n")
    sources = []
    for base, _, files in os.walk(gen):
        sources += [os.path.join(base, f) for f in files if f.endswith(".java")]
    run(["javac", "-nowarn", "-d", os.path.join(BUILD, "classes"), "--release", "17"] + sources)


def main():
    classes = os.path.join(BUILD, "classes")
    test_classes = os.path.join(BUILD, "test-classes")
    os.makedirs(classes, exist_ok=True)
    os.makedirs(test_classes, exist_ok=True)
    main_aars = read_list("aars-main.txt")
    test_aars = [a for a in read_list("aars-all.txt") if a not in set(main_aars)]
    lib_res, packages = [], set()
    for aar in main_aars:
        out = unpack(aar, classes)
        res = os.path.join(out, "res")
        if os.path.isdir(res) and os.listdir(res):
            fixed = os.path.join(out, "res-v1")
            rewrite_res(res, fixed)
            lib_res.append(fixed)
        rtxt = os.path.join(out, "R.txt")
        pkg = manifest_package(out)
        if pkg and os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            packages.add(pkg)
    for aar in test_aars:
        unpack(aar, test_classes)
    gen = link_resources(lib_res)
    write_r_classes(gen, packages)


if __name__ == "__main__":
    main()
