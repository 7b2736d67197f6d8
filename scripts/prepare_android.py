#!/usr/bin/env python3
"""The Android part of the Maven build (run by maven-antrun in generate-sources).

1. Unzips every AAR that maven-dependency-plugin copied to target/aar-files, and their classes
   (classes.jar, libs/*.jar) into target/classes, so they are on the compile and test class paths.
2. Rewrites each AAR's res/ into a form that Debian's aapt (aapt1) accepts.
3. Runs aapt against Debian's framework-res.apk: R.java for the app, the resource package that
   Robolectric loads, and R.txt.
4. Writes an R.java for each library package, with the library's own symbols and the app's values.
5. Writes com/android/tools/test_config.properties, which tells Robolectric where the manifest and
   the resource package are.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE = os.path.abspath(os.path.dirname(os.path.dirname(__file__)))
TARGET = os.path.join(BASE, "target")
AAR_FILES = os.path.join(TARGET, "aar-files")
AARS = os.path.join(TARGET, "aars")
CLASSES = os.path.join(TARGET, "classes")
R_DIR = os.path.join(TARGET, "generated-sources", "r")
MANIFEST = os.path.join(BASE, "src", "main", "AndroidManifest.xml")
APP_RES = os.path.join(BASE, "src", "main", "res")
APP_ASSETS = os.path.join(BASE, "src", "main", "assets")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.welvetia.ihabit"
MAX_API = 29  # the API level of Debian's framework-res.apk


def unzip_aars():
    """Unzips the AARs and their classes once per set of AARs."""
    names = sorted(os.path.basename(p) for p in glob.glob(os.path.join(AAR_FILES, "*.aar")))
    stamp = os.path.join(AARS, ".stamp")
    if os.path.exists(stamp) and open(stamp).read() == "\n".join(names):
        return names
    shutil.rmtree(AARS, ignore_errors=True)
    os.makedirs(CLASSES, exist_ok=True)
    for name in names:
        dest = os.path.join(AARS, name[:-4])
        with zipfile.ZipFile(os.path.join(AAR_FILES, name)) as aar:
            aar.extractall(dest)
        jars = [os.path.join(dest, "classes.jar")] + glob.glob(os.path.join(dest, "libs", "*.jar"))
        for jar in jars:
            if not os.path.exists(jar):
                continue
            with zipfile.ZipFile(jar) as z:
                for entry in z.namelist():
                    if entry.startswith("META-INF/") and not entry.startswith("META-INF/services/"):
                        continue
                    z.extract(entry, CLASSES)
        fix_res(os.path.join(dest, "res"))
    with open(stamp, "w") as f:
        f.write("\n".join(names))
    return names


def fix_res(res):
    """Rewrites what aapt1 rejects in a library's res/ folder."""
    if not os.path.isdir(res):
        return
    for folder in os.listdir(res):
        m = re.search(r"-v(\d+)$", folder)
        if m and int(m.group(1)) > MAX_API:
            shutil.rmtree(os.path.join(res, folder))
            continue
        values = folder.startswith("values")
        for path in glob.glob(os.path.join(res, folder, "*.xml")):
            with open(path, encoding="utf-8") as f:
                text = f.read()
            fixed = text
            if values:
                fixed = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', fixed)
                fixed = re.sub(r"<id name=\"([^\"]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', fixed)
                fixed = re.sub(r"<attr [^>]*name=\"android:[^>]*>",
                               lambda m: re.sub(r"\s+format=\"[^\"]*\"", "", m.group(0)), fixed)
                fixed = re.sub(r"<dimen name=\"([^\"]+)\">([^<]*%)</dimen>",
                               r'<item type="dimen" format="fraction" name="\1">\2</item>', fixed)
            else:
                fixed = fixed.replace('"@id/', '"@+id/')
            if fixed != text:
                with open(path, "w", encoding="utf-8") as f:
                    f.write(fixed)


def library_packages(names):
    """Yields (package, R.txt path, res folder) of each unzipped AAR."""
    for name in names:
        dest = os.path.join(AARS, name[:-4])
        with open(os.path.join(dest, "AndroidManifest.xml"), encoding="utf-8") as f:
            package = re.search(r"package=\"([^\"]+)\"", f.read()).group(1)
        yield package, os.path.join(dest, "R.txt"), os.path.join(dest, "res")


def run_aapt(res_dirs):
    os.makedirs(R_DIR, exist_ok=True)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", MANIFEST]
    for res in res_dirs:
        command += ["-S", res]
    if os.path.isdir(APP_ASSETS):
        command += ["-A", APP_ASSETS]
    command += ["-I", FRAMEWORK, "-J", R_DIR, "--output-text-symbols", TARGET,
                "-F", os.path.join(TARGET, "resources.ap_")]
    subprocess.run(command, check=True)


def read_symbols(path):
    """R.txt lines 'int[] styleable X { ... }' / 'int id x 0x7f..' keyed by (type, name)."""
    symbols = {}
    with open(path, encoding="utf-8") as f:
        for line in f:
            parts = line.rstrip("\n").split(" ", 3)
            if len(parts) == 4:
                symbols[(parts[1], parts[2])] = (parts[0], parts[3])
    return symbols


def write_library_r(package, library_keys, app_symbols):
    by_type = {}
    for (rtype, name) in library_keys:
        if (rtype, name) in app_symbols:
            by_type.setdefault(rtype, []).append(name)
    lines = ["/* Written by scripts/prepare_android.py from R.txt. */",
             "package %s;" % package, "", "public final class R {"]
    for rtype in sorted(by_type):
        lines.append("    public static final class %s {" % rtype)
        for name in sorted(by_type[rtype]):
            java_type, value = app_symbols[(rtype, name)]
            lines.append("        public static %s %s = %s;" % (java_type, name, value))
        lines.append("    }")
    lines.append("}")
    folder = os.path.join(R_DIR, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w", encoding="utf-8") as f:
        f.write("\n".join(lines) + "\n")


def write_test_config():
    folder = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % MANIFEST)
        f.write("android_resource_apk=%s\n" % os.path.join(TARGET, "resources.ap_"))
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


def main():
    names = unzip_aars()
    libraries = list(library_packages(names))
    res_dirs = [APP_RES] + [res for _, _, res in libraries if os.path.isdir(res) and os.listdir(res)]
    run_aapt(res_dirs)
    app_symbols = read_symbols(os.path.join(TARGET, "R.txt"))
    keys_by_package = {}
    for package, library_txt, _ in libraries:
        if package != APP_PACKAGE and os.path.exists(library_txt):
            keys_by_package.setdefault(package, set()).update(read_symbols(library_txt))
    for package, keys in keys_by_package.items():
        write_library_r(package, keys, app_symbols)
    write_test_config()


if __name__ == "__main__":
    sys.exit(main())
