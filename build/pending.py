#!/usr/bin/env python3
"""Keeps src/main/java compiling: files of the first commit that don't compile yet wait in
src/pending/java at the same path.

  build/pending.py            compile; move each file with an error to src/pending/java; repeat
  build/pending.py --back     first bring every waiting file back, then as above
  build/pending.py PATH...    bring the waiting files under these paths (relative to
                              src/pending/java) back, then as above
Moves are `git mv`, so history follows the files. The errors that sent each file out are
kept in target/pending-errors.txt. A file that imports a class declared only in files just sent
out goes out in the same round.
"""
import os, re, shutil, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
MAIN = os.path.join(ROOT, 'src', 'main', 'java')
PENDING = os.path.join(ROOT, 'src', 'pending', 'java')
ERR = re.compile(r'^\[ERROR\] (/\S+?\.(?:kt|java))(?::\s*\(|:\[)')


def move(src_root, dst_root, rel):
    dst = os.path.join(dst_root, rel)
    os.makedirs(os.path.dirname(dst), exist_ok=True)
    subprocess.run(['git', 'mv', '-k', os.path.join(src_root, rel), dst], cwd=ROOT, check=True)
    if os.path.exists(os.path.join(src_root, rel)):  # not tracked yet: a plain move
        shutil.move(os.path.join(src_root, rel), dst)


def waiting(under=''):
    base = os.path.join(PENDING, under)
    if os.path.isfile(base):
        return [under]
    return [os.path.relpath(os.path.join(d, f), PENDING) for d, _, fs in os.walk(base) for f in fs]


def declared(path):
    text = open(path, encoding='utf-8', errors='replace').read()
    pkg = re.search(r'^package\s+([\w.]+)', text, re.M)
    names = re.findall(r'^\s*(?:(?:public|private|internal|protected|abstract|final|open|sealed|data|'
                       r'enum|inline|value|annotation|static)\s+)*(?:class|interface|object)\s+(\w+)', text, re.M)
    return {(pkg.group(1) + '.' if pkg else '') + n for n in names}


def importers(gone):
    """Files in src/main/java that import a class that only the files in gone declare."""
    left = set()
    files = [os.path.join(d, f) for d, _, fs in os.walk(MAIN) for f in fs]
    for f in files:
        if f not in gone:
            left |= declared(f)
    lost = set().union(*(declared(f) for f in gone)) - left
    if not lost:
        return set()
    imp = re.compile(r'^import\s+([\w.]+)', re.M)
    out = set()
    for f in files:
        if f in gone:
            continue
        text = open(f, encoding='utf-8', errors='replace').read()
        pkg = re.search(r'^package\s+([\w.]+)', text, re.M)
        code = re.sub(r'"(?:\\.|[^"\\\n])*"|//[^\n]*|/\*.*?\*/', '', text, flags=re.S)
        own = {n.rsplit('.', 1)[1] for n in lost if pkg and n.rsplit('.', 1)[0] == pkg.group(1)}
        if lost & set(imp.findall(text)) or own & set(re.findall(r'\b\w+\b', code)):
            out.add(f)
    return out


def main(args):
    if args == ['--back']:
        args = ['']
    if os.path.exists(os.path.join(ROOT, 'target', 'pending-errors.txt')):
        os.remove(os.path.join(ROOT, 'target', 'pending-errors.txt'))
    for under in args:
        for rel in waiting(under):
            move(PENDING, MAIN, rel)
    for round_ in range(1, 200):
        # classes of files sent out earlier must not stand in for them
        shutil.rmtree(os.path.join(ROOT, 'target', 'classes'), ignore_errors=True)
        r = subprocess.run(['mvn', '-o', '-q', '-B', 'compile'], cwd=ROOT, capture_output=True, text=True)
        if r.returncode == 0:
            print(f'pending.py: compiles after {round_} round(s); {len(waiting())} file(s) wait')
            return
        bad = sorted({m.group(1) for m in map(ERR.match, r.stdout.splitlines()) if m and m.group(1).startswith(MAIN + '/')})
        if not bad:
            sys.exit('pending.py: the build fails outside src/main/java:\n' + r.stdout[-4000:])
        with open(os.path.join(ROOT, 'target', 'pending-errors.txt'), 'a') as log:
            log.write(f'--- round {round_}\n' + '\n'.join(l for l in r.stdout.splitlines() if l.startswith('[ERROR] /') or 'symbol:' in l) + '\n')
        bad, more = set(bad), set(bad)
        # javac names a missing class in "cannot access X" once, not in each file that uses it
        for x in set(re.findall(r'cannot access ([\w.]+)', r.stdout)):
            short = re.compile(r'\b' + re.escape(x.rsplit('.', 1)[-1]) + r'\b')
            bad |= {os.path.join(d, f) for d, _, fs in os.walk(MAIN) for f in fs
                    if short.search(open(os.path.join(d, f), encoding='utf-8', errors='replace').read())}
        while more:
            more = importers(bad) - bad
            bad |= more
        print(f'pending.py: round {round_}: {len(bad)} file(s) wait', flush=True)
        for f in sorted(bad):
            move(MAIN, PENDING, os.path.relpath(f, MAIN))


if __name__ == '__main__':
    main(sys.argv[1:])
