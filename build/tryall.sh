#!/bin/bash
# Compiles a copy of the current worktree with every waiting file (src/pending/java) put back into src/main/java.
# Output: target/tryall.txt in the worktree, paths rewritten to where each file really is.
# Usage: bash build/tryall.sh   (run from the worktree root)
set -u
WT=$(pwd); NAME=$(basename "$WT"); T=/tmp/tryall-$NAME
rm -rf "$T"; mkdir -p "$T/target"
cp -r pom.xml build stubs src "$T/"
cp -r target/aar "$T/target/aar" 2>/dev/null
[ -d target/generated-sources ] && cp -r target/generated-sources "$T/target/"
cp -r target/resources.ap_ "$T/target/" 2>/dev/null
cp -rn "$T/src/pending/java/." "$T/src/main/java/"
rm -rf "$T/src/pending"
(cd "$T" && mvn -o -q -B compile > "$T/out.txt" 2>&1)
python3 - "$T" "$WT" <<'PY'
import re, sys, os
t, wt = sys.argv[1], sys.argv[2]
out = []
for l in open(os.path.join(t, 'out.txt'), errors='replace'):
    def fix(m):
        rel = m.group(1)
        where = 'src/main/java' if os.path.exists(os.path.join(wt, 'src/main/java', rel)) else 'src/pending/java'
        return os.path.join(wt, where, rel)
    out.append(re.sub(re.escape(t) + r'/src/main/java/(\S+?\.(?:kt|java))', fix, l))
open(os.path.join(wt, 'target/tryall.txt'), 'w').write(''.join(out))
PY
echo "errors: $(grep -c '^\[ERROR\] /' target/tryall.txt)  (target/tryall.txt)"
