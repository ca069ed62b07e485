#!/bin/bash
# Java errors of the whole program before all Kotlin compiles: a copy of the worktree with every waiting file
# put back; Kotlin files with errors are dropped round by round until Kotlin compiles, then javac's errors are
# kept, less those that only name classes of the dropped Kotlin files (noise).
# Output: target/javawave.txt (real Java errors, paths pointing at where each file really is) and
# target/javawave-dropped.txt (the Kotlin files dropped). Takes a few minutes.
set -u
WT=$(pwd); NAME=$(basename "$WT"); T=/tmp/javawave-$NAME
rm -rf "$T"; mkdir -p "$T/target" "$T/dropped"
cp -r pom.xml build stubs src "$T/"
cp -r target/aar "$T/target/aar" 2>/dev/null
[ -d target/generated-sources ] && cp -r target/generated-sources "$T/target/"
cp -r target/resources.ap_ "$T/target/" 2>/dev/null
cp -rn "$T/src/pending/java/." "$T/src/main/java/"
rm -rf "$T/src/pending"
python3 - "$T" "$WT" <<'PY'
import os, re, subprocess, sys, shutil
t, wt = sys.argv[1], sys.argv[2]
main = os.path.join(t, 'src/main/java')
dropped = []
for rnd in range(1, 30):
    shutil.rmtree(os.path.join(t, 'target/classes'), ignore_errors=True)
    r = subprocess.run(['mvn', '-o', '-q', '-B', 'compile'], cwd=t, capture_output=True, text=True)
    kt = sorted({m.group(1) for m in re.finditer(r'^\[ERROR\] (/\S+?\.kt)', r.stdout, re.M)})
    kt = [k for k in kt if k.startswith(main + '/')]
    if not kt:
        break
    print(f'javawave: round {rnd}: dropping {len(kt)} Kotlin file(s)', flush=True)
    for k in kt:
        rel = os.path.relpath(k, main)
        os.makedirs(os.path.dirname(os.path.join(t, 'dropped', rel)), exist_ok=True)
        shutil.move(k, os.path.join(t, 'dropped', rel))
        dropped.append(rel)
names = set()
for rel in dropped:
    text = open(os.path.join(t, 'dropped', rel), errors='replace').read()
    names |= set(re.findall(r'(?:class|interface|object)\s+(\w+)', text))
    names.add(os.path.basename(rel).rsplit('.', 1)[0])
    names.add(os.path.basename(rel).rsplit('.', 1)[0] + 'Kt')
open(os.path.join(wt, 'target/javawave-raw.txt'), 'w').write(r.stdout)
lines = r.stdout.splitlines()
sub = {}
def subclass_of_dropped(f):
    if f not in sub:
        text = open(f, errors='replace').read()
        sup = re.findall(r'\b(?:extends|implements)\s+([\w.,\s<>]+?)\s*\{', text)
        sub[f] = any(w.split('.')[-1] in names for part in sup for w in re.findall(r'[\w.]+', part))
    return sub[f]
out, i = [], 0
while i < len(lines):
    l = lines[i]
    m = re.match(r'\[ERROR\] (/\S+?\.java):\[(\d+),(\d+)\] (.*)', l)
    if not m:
        i += 1; continue
    block = [l]
    j = i + 1
    while j < len(lines) and not lines[j].startswith('[ERROR] /') and (lines[j].startswith('  ') or lines[j].startswith('[ERROR]   ')):
        block.append(lines[j]); j += 1
    i = j
    text = ' '.join(block)
    sym = re.search(r'symbol:\s+(?:class|variable|method)?\s*(\w+)', text)
    acc = re.search(r'cannot access (\w+)', text)
    noise = (sym and sym.group(1) in names) or (acc and acc.group(1) in names)
    if not noise and subclass_of_dropped(m.group(1)):
        noise = 'does not override' in text or 'variable super' in text or 'symbol:   method' in text or 'symbol: method' in text
    if not noise:
        f = m.group(1)
        rel = os.path.relpath(f, main)
        where = 'src/main/java' if os.path.exists(os.path.join(wt, 'src/main/java', rel)) else 'src/pending/java'
        out.append('\n'.join(block).replace(f, os.path.join(wt, where, rel)))
open(os.path.join(wt, 'target/javawave.txt'), 'w').write('\n'.join(out) + '\n')
open(os.path.join(wt, 'target/javawave-dropped.txt'), 'w').write('\n'.join(dropped) + '\n')
out = list(dict.fromkeys(out))
print(f'javawave: {len(dropped)} Kotlin file(s) dropped; {len(out)} Java error(s) kept in target/javawave.txt')
PY
