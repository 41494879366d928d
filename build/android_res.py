#!/usr/bin/env python3
"""Maven's generate-sources step: unpacks the AARs that copy-dependencies left in target/aars,
puts their classes on the class path, compiles the app's and the libraries' resources with
Debian's aapt, writes R for the app's packages and each library's, and Robolectric's config."""
import glob, os, re, shutil, subprocess, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
GEN = os.path.join(T, 'generated-sources', 'r')
MANIFEST = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
APP_PACKAGE = 'rzkvoqxphg.com.tlyifjr'
EXTRA_PACKAGES = ['app.com.res']
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def unpack(kind, classes):
    """Unzips each AAR of target/aars/<kind> and extracts its jars into the classes folder."""
    libs = []
    for aar in sorted(glob.glob(os.path.join(T, 'aars', kind, '*.aar'))):
        out = aar[:-4]
        if not os.path.isdir(out):
            zipfile.ZipFile(aar).extractall(out)
            for jar in [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar')):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        z.extractall(classes, [n for n in z.namelist() if not n.startswith('META-INF/')])
            fix_res(os.path.join(out, 'res'))
        libs.append(out)
    return libs


def fix_res(res):
    """Rewrites what Debian's aapt (v1) refuses in the libraries' newer resources."""
    for path in glob.glob(os.path.join(res, '*', '*.xml')):
        with open(path, encoding='utf-8') as f:
            text = f.read()
        if os.path.basename(os.path.dirname(path)).startswith('values'):
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
            text = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', fix_styleable, text, flags=re.S)
        else:
            text = text.replace('"@id/', '"@+id/')
        with open(path, 'w', encoding='utf-8') as f:
            f.write(text)


def fix_styleable(match):
    seen, lines = set(), []
    for line in match.group(0).split('\n'):
        name = re.search(r'<attr\b[^>]*\bname="([^"]+)"', line)
        if name and '/>' in line:
            if name.group(1) in seen:
                continue
            seen.add(name.group(1))
            if name.group(1).startswith('android:'):
                line = re.sub(r'\s*format="[^"]*"', '', line)
        lines.append(line)
    return '\n'.join(lines)


def library_r(lib, symbols):
    """Writes R for a library's package with the symbols of its own R.txt, valued from the app's."""
    rtxt = os.path.join(lib, 'R.txt')
    if not os.path.exists(rtxt) or os.path.getsize(rtxt) == 0:
        return
    package = re.search(r'package="([^"]+)"', open(os.path.join(lib, 'AndroidManifest.xml')).read()).group(1)
    if package == APP_PACKAGE or package in EXTRA_PACKAGES:
        return
    classes = {}
    for line in open(rtxt):
        kind, rtype, name = line.split()[:3]
        value = symbols.get((rtype, name))
        if value is None and rtype == 'styleable':
            # androidx.core reads X_android_lStar (API 31), which API 29's framework lacks
            value = symbols.get((rtype, name.replace('_android_', '_')))
        if value is not None:
            classes.setdefault(rtype, []).append('        public static final %s %s = %s;' % (
                kind, name, value.replace('{', 'new int[]{') if kind == 'int[]' else value))
    folder = os.path.join(GEN, *package.split('.'))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'R.java'), 'w') as f:
        f.write('package %s;\n\npublic final class R {\n' % package)
        for rtype, fields in classes.items():
            f.write('    public static final class %s {\n%s\n    }\n' % (rtype, '\n'.join(fields)))
        f.write('}\n')


def main():
    libs = unpack('main', os.path.join(T, 'classes'))
    unpack('test', os.path.join(T, 'test-classes'))
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    apk = os.path.join(T, 'app.ap_')
    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', MANIFEST,
               '-S', os.path.join(ROOT, 'src', 'main', 'res')]
    for lib in libs:
        if os.path.isdir(os.path.join(lib, 'res')):
            command += ['-S', os.path.join(lib, 'res')]
    command += ['-A', os.path.join(ROOT, 'src', 'main', 'assets'), '-I', FRAMEWORK,
                '--extra-packages', ':'.join(EXTRA_PACKAGES), '-F', apk, '-J', GEN,
                '--output-text-symbols', T]
    subprocess.run(command, check=True)
    symbols = {}
    for line in open(os.path.join(T, 'R.txt')):
        kind, rtype, name, value = line.rstrip('\n').split(' ', 3)
        symbols[(rtype, name)] = value
    for lib in libs:
        library_r(lib, symbols)
    config = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
                % (MANIFEST, apk, APP_PACKAGE))


main()
