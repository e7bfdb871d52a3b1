#!/usr/bin/env python3
"""Build step run by the pom (generate-sources): unpacks the AARs that Maven copied to
target/aars (classes into target/classes, res/ into target/aar-res), rewrites their res/ into
what Debian's aapt (v1) and the API-29 framework-res accept, and packages the app and library
resources into target/app.apk with the libraries' R classes in target/generated-sources/r.
The committed R.java stays the app's R: aapt's own app R.java is deleted."""
import os, re, shutil, subprocess, sys, zipfile

target, framework = sys.argv[1], sys.argv[2]
APP_PACKAGE = 'com.brivanor.android.locationcheater'
classes = os.path.join(target, 'classes')
aar_res = os.path.join(target, 'aar-res')
r_out = os.path.join(target, 'generated-sources', 'r')
for d in (aar_res, r_out):
    shutil.rmtree(d, ignore_errors=True)
os.makedirs(classes, exist_ok=True)

dump = subprocess.run(['aapt', 'dump', 'resources', framework], capture_output=True, text=True).stdout
framework_attrs = set(re.findall(r'android:attr/(\w+):', dump))


def unknown_android_attr(name):
    return name.startswith('android:') and name[8:] not in framework_attrs


def rewrite_values(text, macros):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'<attr (name="android:[^"]+")\s+format="[^"]*"', r'<attr \1', text)
    text = re.sub(r'<attr format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = re.sub(r'<attr name="(android:\w+)"\s*/>',
                  lambda m: '' if unknown_android_attr(m.group(1)) else m.group(0), text)
    text = re.sub(r'<item name="(android:\w+)">[^<]*</item>',
                  lambda m: '' if unknown_android_attr(m.group(1)) else m.group(0), text)
    return expand_macros(text, macros)


def expand_macros(text, macros):
    return re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], text)


def rewrite_other(text, macros):
    text = re.sub(r'"@id/', '"@+id/', text)
    text = re.sub(r'\s(android:\w+)="[^"]*"',
                  lambda m: '' if unknown_android_attr(m.group(1)) else m.group(0), text)
    return expand_macros(text, macros)


def too_new(folder):
    m = re.search(r'-v(\d+)$', folder)
    return m is not None and int(m.group(1)) >= 30


res_dirs, packages, r_txt = [], [], {}
for aar in sorted(os.listdir(os.path.join(target, 'aars'))):
    with zipfile.ZipFile(os.path.join(target, 'aars', aar)) as z:
        names = z.namelist()
        for jar in [n for n in names if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]:
            with zipfile.ZipFile(z.open(jar)) as j:
                for entry in j.namelist():
                    if entry != 'META-INF/MANIFEST.MF' and not entry.endswith('/'):
                        j.extract(entry, classes)
        package = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode()).group(1)
        if 'R.txt' in names:
            r_txt[package] = z.read('R.txt').decode()
        res = [n for n in names if n.startswith('res/') and not n.endswith('/')]
        if not res:
            continue
        packages.append(package)
        out = os.path.join(aar_res, aar[:-4])
        macros = {}
        for n in res:
            if '/values' in n:
                macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', z.read(n).decode('utf-8')))
        for n in res:
            folder = n.split('/')[1]
            if too_new(folder):
                continue
            data = z.read(n)
            if n.endswith('.xml'):
                text = data.decode('utf-8')
                text = rewrite_values(text, macros) if folder.startswith('values') else rewrite_other(text, macros)
                data = text.encode('utf-8')
            path = os.path.join(out, n)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, 'wb') as f:
                f.write(data)
        res_dirs.append(os.path.join(out, 'res'))

os.makedirs(r_out, exist_ok=True)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
       '-M', 'src/main/AndroidManifest.xml', '-I', framework, '-A', 'src/main/assets',
       '-J', r_out, '-F', os.path.join(target, 'app.apk'), '-S', 'src/main/res']
for d in res_dirs:
    cmd += ['-S', d]
cmd += ['--extra-packages', ':'.join(packages)]
subprocess.run(cmd, check=True)
os.remove(os.path.join(r_out, *APP_PACKAGE.split('.'), 'R.java'))

# Library code indexes styleables whose framework attribute (android:lStar) API 29 lacks and that
# were dropped above: they still must exist in the library R, at the index of their app twin.
for package, txt in r_txt.items():
    path = os.path.join(r_out, *package.split('.'), 'R.java')
    if not os.path.exists(path):
        continue
    java = open(path).read()
    fields = dict(re.findall(r'int (\w+) = (\d+);', java))
    missing = []
    for name in re.findall(r'^int styleable (\w+) \d+$', txt, re.M):
        if name not in fields and ('int[] %s ' % name) not in java:
            twin = fields[name.replace('_android_', '_')]
            missing.append('        public static final int %s = %s;\n' % (name, twin))
    if missing:
        java = java.replace('public static final class styleable {\n',
                            'public static final class styleable {\n' + ''.join(missing), 1)
        open(path, 'w').write(java)
