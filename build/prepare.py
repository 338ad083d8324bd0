#!/usr/bin/env python3
"""Build step run by Maven in generate-sources: puts the classes of each AAR on the class
path (unzipped into target/classes, test AARs into target/test-classes), then runs Debian's
aapt over the app's res and assets and the AARs' res to make the R classes and the resource apk
that Robolectric loads (target/resources.ap_)."""
import glob, os, re, subprocess, sys, zipfile

TARGET = "target"
R_DIR = os.path.join(TARGET, "generated-sources", "r")
RES_DIR = os.path.join(TARGET, "aar-res")


def unzip_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                tmp = os.path.join(TARGET, "aar-jars", os.path.basename(aar) + "-" + name.replace("/", "_"))
                os.makedirs(os.path.dirname(tmp), exist_ok=True)
                with open(tmp, "wb") as out:
                    out.write(z.read(name))
                with zipfile.ZipFile(tmp) as jar:
                    for entry in jar.namelist():
                        # Kotlin finds top-level functions through META-INF/*.kotlin_module
                        if (entry.endswith(".class") and not entry.startswith("META-INF/")) or entry.endswith(".kotlin_module"):
                            jar.extract(entry, dest)


def fix_values(text):
    # this aapt reads only the long form of an id declaration
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    # nor a format on an android: attr inside a declare-styleable
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
    return re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)


def extract_res(aar):
    """Unzips the AAR's res (fixed for this aapt); returns (res dir, package) or None."""
    name = os.path.splitext(os.path.basename(aar))[0]
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        package = re.search(r'package="([^"]+)"', z.read("AndroidManifest.xml").decode()).group(1)
        res = [n for n in names if n.startswith("res/") and not n.endswith("/")]
        if not res:
            return None
        base = os.path.join(RES_DIR, name)
        declared = set()
        for n in res:
            path = os.path.join(base, n)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            data = z.read(n)
            if n.startswith("res/values") and n.endswith(".xml"):
                text = fix_values(data.decode("utf-8"))
                declared.update(re.findall(r'<item type="id" name="([^"]+)"', text))
                declared.update(re.findall(r'<item name="([^"]+)" type="id"', text))
                data = text.encode("utf-8")
            with open(path, "wb") as out:
                out.write(data)
        # forward @id/x in the library's layouts: declare the ids of its R.txt
        if "R.txt" in names:
            ids = re.findall(r"^int id (\S+) ", z.read("R.txt").decode(), re.M)
            extra = [i for i in ids if i not in declared]
            if extra:
                os.makedirs(os.path.join(base, "res", "values"), exist_ok=True)
                with open(os.path.join(base, "res", "values", "aar_ids.xml"), "w") as out:
                    out.write("<resources>\n" + "".join('<item type="id" name="%s"/>\n' % i for i in extra) + "</resources>\n")
        return os.path.join(base, "res"), package


def framework_res():
    out = subprocess.run(["dpkg", "-L", "android-framework-res"], capture_output=True, text=True).stdout
    return next(l for l in out.splitlines() if l.endswith("framework-res.apk"))


def main():
    aars = sorted(glob.glob(os.path.join(TARGET, "aars", "main", "*.aar")))
    for aar in aars:
        unzip_classes(aar, os.path.join(TARGET, "classes"))
    for aar in sorted(glob.glob(os.path.join(TARGET, "aars", "test", "*.aar"))):
        unzip_classes(aar, os.path.join(TARGET, "test-classes"))

    res_dirs, packages = [], []
    for aar in aars:
        got = extract_res(aar)
        if got:
            res_dirs.append(got[0])
            if got[1] not in packages:
                packages.append(got[1])
    os.makedirs(R_DIR, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", "src/main/AndroidManifest.xml",
           "-I", framework_res(), "-S", "src/main/res", "-A", "src/main/assets"]
    for d in res_dirs:
        cmd += ["-S", d]
    cmd += ["--extra-packages", ":".join(packages), "-J", R_DIR, "-F", os.path.join(TARGET, "resources.ap_")]
    subprocess.run(cmd, check=True)
    # aapt puts every attr's documentation into each R.java: strip the comments
    for r in glob.glob(os.path.join(R_DIR, "**", "R.java"), recursive=True):
        with open(r, encoding="utf-8") as f:
            text = f.read()
        text = re.sub(r"/\*.*?\*/", "", text, flags=re.S)
        with open(r, "w", encoding="utf-8") as f:
            f.write("\n".join(l for l in text.splitlines() if l.strip()))


if __name__ == "__main__":
    sys.exit(main())
