#!/usr/bin/env python3
"""Makes the R classes and the resource apk with Debian's aapt2 (run by Maven in generate-sources).

Debian's aapt2 links against the API 29 framework-res.apk and reads the older resource syntax,
so each library's res/ (laid out by build/aars.py) is first copied to target/aar/res29 with
what that aapt can't read rewritten or left out: <id> tags, <macro>, attributes that API 29
lacks, repeated attributes in one styleable, and folders for newer API levels.
Writes target/generated-sources/r (R.java for the app's packages and each library's) and
target/resources.ap_, with the test config that Robolectric reads.
"""
import os, re, shutil, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# packages that import R besides the manifest's
# framework attrs newer than API 29 that library styleables read, with their ids in Robolectric's SDK 35:
# aapt leaves them out, so they are put back into each R's styleable (ids sorted, indices after them moved on)
NEWER_ATTRS = {'ColorStateListItem': ('lStar', 0x01010647)}
APP_PACKAGES = ['app', 'com.normedex.lib.tv', 'app.dialog', 'app.network', 'app.vod', 'app.player3', 'app.welcome', 'app.filter3', 'app.epg.ui', 'app.epg.schedule', 'com.normedex.lib.liads', 'com.normedex.tyt']


def framework_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'spec resource 0x0101\w+ android:attr/(\w+)', out))


def sanitize(text, attrs, macros):
    for _ in range(5):
        text = re.sub(r'@macro/(\w+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<macro\b[^>]*?(/>|>.*?</macro>)', '', text, flags=re.S)
    text = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in attrs else '', text)
    text = re.sub(r'<item name="android:(\w+)"[^>]*>.*?</item>|<item name="android:(\w+)"[^>]*/>',
                  lambda m: m.group(0) if (m.group(1) or m.group(2)) in attrs else '', text, flags=re.S)
    text = re.sub(r'<attr format="[^"]*" name="(android:\w+)"', r'<attr name="\1"', text)
    text = text.replace('"@id/', '"@+id/')
    text = re.sub(r'<attr name="android:(\w+)"\s*/>', lambda m: m.group(0) if m.group(1) in attrs else '', text)

    def styleable(m):
        seen, parts = set(), []
        for a in re.split(r'(?=<attr\b)', m.group(0)):
            n = re.match(r'<attr name="([^"]+)"', a)
            if n and n.group(1) in seen:
                a = re.sub(r'^<attr\b.*?(/>|</attr>)', '', a, flags=re.S)
            elif n:
                seen.add(n.group(1))
            parts.append(a)
        return ''.join(parts)
    return re.sub(r'<declare-styleable\b.*?</declare-styleable>', styleable, text, flags=re.S)


def library_res():
    src = os.path.join(T, 'aar', 'res')
    dst = os.path.join(T, 'aar', 'res29')
    stamp = os.path.join(dst, '.done')
    libs = [l.split() for l in open(os.path.join(T, 'aar', 'packages.txt')) if l.strip()]
    if not (os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(os.path.join(T, 'aar', 'packages.txt'))):
        shutil.rmtree(dst, ignore_errors=True)
        attrs, macros = framework_attrs(), {}
        for d, _, files in os.walk(src):
            for f in files:
                if f.endswith('.xml') and os.path.basename(d).startswith('values'):
                    macros.update(re.findall(r'<macro name="(\w+)">([^<]*)</macro>', open(os.path.join(d, f), encoding='utf-8').read()))
        for name, _ in libs:
            for d, _, files in os.walk(os.path.join(src, name)):
                v = re.search(r'-v(\d+)(-|$)', os.path.basename(d))
                if v and int(v.group(1)) > 29:
                    continue
                for f in files:
                    out = os.path.join(dst, os.path.relpath(os.path.join(d, f), src))
                    os.makedirs(os.path.dirname(out), exist_ok=True)
                    if f.endswith('.xml'):
                        with open(os.path.join(d, f), encoding='utf-8') as i, open(out, 'w', encoding='utf-8') as o:
                            o.write(sanitize(i.read(), attrs, macros))
                    else:
                        shutil.copy(os.path.join(d, f), out)
        os.makedirs(dst, exist_ok=True)
        open(stamp, 'w').close()
    return [os.path.join(dst, n, 'res') for n, _ in libs if os.path.isdir(os.path.join(dst, n, 'res'))], [p for _, p in libs]


def add_newer_attrs(gen):
    for d, _, files in os.walk(gen):
        for f in files:
            path, text = os.path.join(d, f), open(os.path.join(d, f)).read()
            for st, (name, rid) in NEWER_ATTRS.items():
                m = re.search(r'int\[\] %s=\{([^}]*)\}' % st, text)
                if not m:
                    continue
                ids = [int(x, 16) for x in re.findall(r'0x\w+', m.group(1))]
                pos = sum(1 for i in ids if i < rid)
                ids.insert(pos, rid)
                text = text[:m.start(1)] + '\n      ' + ', '.join('0x%08x' % i for i in ids) + '\n    ' + text[m.end(1):]
                text = re.sub(r'(int %s_\w+=)(\d+);' % st, lambda n: n.group(1) + str(int(n.group(2)) + (int(n.group(2)) >= pos)) + ';', text)
                text = text.replace('int[] %s=' % st, 'int %s_android_%s=%d;\n    public static final int[] %s=' % (st, name, pos, st), 1)
            open(path, 'w').write(text)


def compile_res(src, out):
    r = subprocess.run(['aapt2', 'compile', '--dir', src, '-o', out], capture_output=True, text=True)
    if r.returncode:
        sys.exit(f'aapt2 compile {src} failed:\n' + r.stderr[-6000:])


def main():
    dirs, packages = library_res()
    flat = os.path.join(T, 'aar', 'flat')
    os.makedirs(flat, exist_ok=True)
    zips = []
    for d in dirs:
        z = os.path.join(flat, os.path.basename(os.path.dirname(d)) + '.zip')
        if not os.path.exists(z):
            compile_res(d, z)
        zips.append(z)
    app = os.path.join(T, 'res-app.zip')
    compile_res(os.path.join(ROOT, 'src', 'main', 'res'), app)
    gen = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    # libraries in order, the app last: a later overlay wins
    cmd = ['aapt2', 'link', '--auto-add-overlay', '--no-version-vectors',
           '--manifest', os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'),
           '-I', FRAMEWORK, '--java', gen, '-o', os.path.join(T, 'resources.ap_'),
           '--extra-packages', ':'.join(dict.fromkeys(APP_PACKAGES + packages)), zips[0]]
    for z in zips[1:] + [app]:
        cmd += ['-R', z]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.exit('aapt2 link failed:\n' + r.stderr[-6000:])
    add_newer_attrs(gen)
    cfg = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
        f.write(f'android_merged_manifest={ROOT}/src/main/AndroidManifest.xml\n'
                f'android_resource_apk={T}/resources.ap_\n'
                'android_custom_package=com.normedex.tyt.mobile\n')


if __name__ == '__main__':
    main()
