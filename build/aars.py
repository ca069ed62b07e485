#!/usr/bin/env python3
"""Fetches the Android libraries of build/aars.txt with Maven and lays them out for the build.

Maven puts no AAR on a class path and stops on the version ranges and the jar-typed references
that AAR poms hold, so this resolves the graph itself (the newest version asked for wins, as
Android's build does), fetches every pom and artifact with Maven, and writes:
  target/aar/classes.jar   the classes of every AAR and of the jars they bring (those the main
                           pom declares itself are left to it)
  target/aar/res/<name>/   each AAR's res/, and target/aar/packages.txt with its package name
  target/aar/test-classes.jar  the classes of the AARs marked `test` (their dependencies are
                           Maven's), which surefire adds to the tests' class path
"""
import os, re, shutil, subprocess, sys, tempfile, zipfile
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
M2 = os.path.expanduser('~/.m2/repository')
OUT = os.path.join(ROOT, 'target', 'aar')
NS = '{http://maven.apache.org/POM/4.0.0}'


def vkey(v):
    return [(0, int(p)) if p.isdigit() else (-1, p) for p in re.split(r'[.\-]', v)]


def path(g, a, v, ext):
    return os.path.join(M2, g.replace('.', '/'), a, v, f'{a}-{v}.{ext}')


def mvn_run(items):
    deps = ''.join(
        f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
        f'<type>{t}</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
        f'</exclusion></exclusions></dependency>' for g, a, v, t in items)
    pom = ('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
           '<groupId>fetch</groupId><artifactId>fetch</artifactId><version>1</version>'
           f'<dependencies>{deps}</dependencies></project>')
    with tempfile.TemporaryDirectory() as d:
        with open(os.path.join(d, 'pom.xml'), 'w') as f:
            f.write(pom)
        return subprocess.run(['mvn', '-q', '-B', '-f', os.path.join(d, 'pom.xml'), 'dependency:resolve'],
                              capture_output=True, text=True)


def mvn_fetch(items):
    """items: (g, a, v, type), fetched without their dependencies. Where the registry lacks that
    version, the nearest newer one it serves (else its newest) stands in: returns those swaps."""
    items = failed = [i for i in items if not os.path.exists(path(i[0], i[1], i[2], i[3]))]
    swaps, ok = {}, True
    while items:  # one version of a name per run: Maven keeps one of each
        batch = list({(g, a, t): (g, a, v, t) for g, a, v, t in items}.values())
        ok = mvn_run(batch).returncode == 0 and ok
        items = [i for i in items if i not in batch]
    if ok:
        return swaps
    for g, a, v, t in failed:
        if os.path.exists(path(g, a, v, t)) or mvn_run([(g, a, v, t)]).returncode == 0:
            continue
        subprocess.run(['mvn', '-q', '-B', 'dependency:get', f'-Dartifact={g}:{a}:RELEASE:pom',
                        '-Dtransitive=false'], capture_output=True, cwd=tempfile.gettempdir())
        meta = os.path.join(M2, g.replace('.', '/'), a, 'maven-metadata-central.xml')
        served = sorted(re.findall(r'<version>([^<]+)</version>', open(meta).read()) if os.path.exists(meta) else [], key=vkey)
        newer = [s for s in served if vkey(s) >= vkey(v)]
        if not served or mvn_run([(g, a, (newer or served)[-1 if not newer else 0], t)]).returncode:
            sys.exit(f'aars.py: no version of {g}:{a} near {v} is served')
        swaps[(g, a, v)] = (newer or served)[-1 if not newer else 0]
    return swaps


def text(el, name, props):
    e = el.find(NS + name)
    if e is None or e.text is None:
        return None
    t = e.text.strip()
    for _ in range(5):
        t = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), t)
    return t


def read_pom(g, a, v):
    root = ET.parse(path(g, a, v, 'pom')).getroot()
    props = {'project.version': v, 'version': v, 'project.groupId': g}
    pr = root.find(NS + 'properties')
    if pr is not None:
        for p in pr:
            props[p.tag.replace(NS, '')] = (p.text or '').strip()
    packaging = text(root, 'packaging', props) or 'jar'
    deps = []
    ds = root.find(NS + 'dependencies')
    for d in (ds if ds is not None else []):
        scope = text(d, 'scope', props) or 'compile'
        if scope not in ('compile', 'runtime') or text(d, 'optional', props) == 'true':
            continue
        ver = text(d, 'version', props)
        if not ver:
            continue
        ver = ver.strip('[]()').split(',')[0]
        deps.append((text(d, 'groupId', props), text(d, 'artifactId', props), ver))
    return packaging, deps


def main():
    roots, tests = [], []
    for line in open(os.path.join(ROOT, 'build', 'aars.txt')):
        line = line.split('#')[0].strip()
        if line.startswith('test '):
            tests.append(tuple(line[5:].split(':')) + ('aar',))
        elif line:
            roots.append(tuple(line.split(':')))
    own = set(re.findall(r'<groupId>([^<]+)</groupId><artifactId>([^<]+)</artifactId>',
                         open(os.path.join(ROOT, 'pom.xml')).read()))
    chosen = {}
    todo = list(roots)
    while todo:
        swaps = mvn_fetch([(g, a, v, 'pom') for g, a, v in todo])
        todo = [(g, a, swaps.get((g, a, v), v)) for g, a, v in todo]
        nxt = []
        for g, a, v in todo:
            if (g, a) in chosen and vkey(chosen[(g, a)][0]) >= vkey(v):
                continue
            packaging, deps = read_pom(g, a, v)
            chosen[(g, a)] = (v, packaging)
            nxt += [d for d in deps if (d[0], d[1]) not in chosen or vkey(chosen[(d[0], d[1])][0]) < vkey(d[2])]
        todo = list(dict.fromkeys(nxt))
    arts = [(g, a, v, 'aar' if p == 'aar' else 'jar') for (g, a), (v, p) in sorted(chosen.items())
            if p != 'pom' and (g, a) not in own and not g.startswith('org.jetbrains.kotlin')]
    mvn_fetch(arts)
    shutil.rmtree(OUT, ignore_errors=True)
    os.makedirs(os.path.join(OUT, 'res'))
    seen, packages = set(), []
    with zipfile.ZipFile(os.path.join(OUT, 'classes.jar'), 'w', zipfile.ZIP_DEFLATED) as out:
        def merge(zf):
            for n in zf.namelist():
                keep = not n.startswith('META-INF/') or n.startswith('META-INF/services/') or n.endswith('.kotlin_module')
                if keep and n not in seen and not n.endswith('/'):
                    seen.add(n)
                    out.writestr(n, zf.read(n))
        for g, a, v, t in arts:
            f = path(g, a, v, t)
            if t == 'jar':
                with zipfile.ZipFile(f) as zf:
                    merge(zf)
                continue
            with zipfile.ZipFile(f) as aar:
                names = aar.namelist()
                for inner in [n for n in names if n == 'classes.jar' or n.startswith('libs/') and n.endswith('.jar')]:
                    with zipfile.ZipFile(__import__('io').BytesIO(aar.read(inner))) as zf:
                        merge(zf)
                pkg = re.search(rb'package="([^"]+)"', aar.read('AndroidManifest.xml')).group(1).decode()
                if any(n.startswith('res/') and not n.endswith('/') for n in names) or 'R.txt' in names:
                    d = os.path.join(OUT, 'res', f'{g}.{a}')
                    for n in names:
                        if n.startswith('res/') and not n.endswith('/'):
                            os.makedirs(os.path.dirname(os.path.join(d, n)), exist_ok=True)
                            with open(os.path.join(d, n), 'wb') as fo:
                                fo.write(aar.read(n))
                    os.makedirs(os.path.join(d, 'res'), exist_ok=True)
                    packages.append(f'{g}.{a} {pkg}')
    mvn_fetch(tests)
    with zipfile.ZipFile(os.path.join(OUT, 'test-classes.jar'), 'w', zipfile.ZIP_DEFLATED) as out:
        for g, a, v, t in tests:
            with zipfile.ZipFile(path(g, a, v, t)) as aar:
                with zipfile.ZipFile(__import__('io').BytesIO(aar.read('classes.jar'))) as zf:
                    for n in zf.namelist():
                        if not n.endswith('/') and not n.startswith('META-INF/'):
                            out.writestr(n, zf.read(n))
    with open(os.path.join(OUT, 'packages.txt'), 'w') as f:
        f.write('\n'.join(packages) + '\n')
    print(f'aars.py: {len(arts)} libraries, {len(packages)} with resources')


if __name__ == '__main__':
    main()
