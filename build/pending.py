#!/usr/bin/env python3
"""Keeps src/main/java compiling: files of the first commit that don't compile yet wait in
src/pending/java at the same path.

  build/pending.py            compile; move each file with an error to src/pending/java; repeat
  build/pending.py --back     first bring every waiting file back, then as above
  build/pending.py PATH...    bring the waiting files under these paths (relative to
                              src/pending/java) back, then as above
Moves are `git mv`, so history follows the files.
"""
import os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
MAIN = os.path.join(ROOT, 'src', 'main', 'java')
PENDING = os.path.join(ROOT, 'src', 'pending', 'java')
ERR = re.compile(r'^\[ERROR\] (/\S+?\.(?:kt|java))(?::\s*\(|:\[)')


def move(src_root, dst_root, rel):
    dst = os.path.join(dst_root, rel)
    os.makedirs(os.path.dirname(dst), exist_ok=True)
    subprocess.run(['git', 'mv', '-k', os.path.join(src_root, rel), dst], cwd=ROOT, check=True)


def waiting(under=''):
    base = os.path.join(PENDING, under)
    if os.path.isfile(base):
        return [under]
    return [os.path.relpath(os.path.join(d, f), PENDING) for d, _, fs in os.walk(base) for f in fs]


def main(args):
    if args == ['--back']:
        args = ['']
    for under in args:
        for rel in waiting(under):
            move(PENDING, MAIN, rel)
    for round_ in range(1, 200):
        r = subprocess.run(['mvn', '-o', '-q', '-B', 'compile'], cwd=ROOT, capture_output=True, text=True)
        if r.returncode == 0:
            print(f'pending.py: compiles after {round_} round(s); {len(waiting())} file(s) wait')
            return
        bad = sorted({m.group(1) for m in map(ERR.match, r.stdout.splitlines()) if m and m.group(1).startswith(MAIN + '/')})
        if not bad:
            sys.exit('pending.py: the build fails outside src/main/java:\n' + r.stdout[-4000:])
        print(f'pending.py: round {round_}: {len(bad)} file(s) wait', flush=True)
        for f in bad:
            move(MAIN, PENDING, os.path.relpath(f, MAIN))


if __name__ == '__main__':
    main(sys.argv[1:])
