#!/usr/bin/env python3
"""Bring files into the build: fixpoint.py [--bring PATH_OR_PREFIX ...] [--max N]
Run from a checkout root. Removes the named entries (files relative to src/main/java, or prefixes)
from build/not-building.txt, then runs `mvn -B -o clean compile` repeatedly (clean: classes of files put back would hide errors), adding every src/main/java
file that has a compile error back to the list, until the build compiles. Prints what stayed out
of what was brought in. Errors in stubs/ or generated code stop it (fix those by hand)."""
import re, subprocess, sys, os
LIST = 'build/not-building.txt'
args = sys.argv[1:]; bring = []; maxr = 30
while args:
    a = args.pop(0)
    if a == '--bring':
        while args and not args[0].startswith('--'): bring.append(args.pop(0))
    elif a == '--max': maxr = int(args.pop(0))
lines = [l.strip() for l in open(LIST) if l.strip()] if os.path.exists(LIST) else []
brought = [l for l in lines if any(l == b or l.startswith(b) for b in bring)]
lines = [l for l in lines if l not in brought]
def save(): open(LIST, 'w').write(''.join(sorted(set(l + '\n' for l in lines))))
save()
pat = re.compile(r'(?:file://)?/\S*?/target/app-src/(\S+?\.(?:kt|java))(?::|\b)')
other = re.compile(r'\[ERROR\] (?:file://)?(/\S*?/(?:stubs|target/generated-sources)/\S+?\.(?:kt|java))')
for r in range(maxr):
    p = subprocess.run(['mvn', '-B', '-o'] + os.environ.get('MVN_ARGS', '').split() + ['clean', 'compile'], capture_output=True, text=True)
    out = p.stdout + p.stderr
    if p.returncode == 0:
        print(f'round {r}: BUILD SUCCESS'); break
    bad = set()
    for l in out.splitlines():
        if l.startswith('[ERROR]'):
            m = pat.search(l)
            if m: bad.add(m.group(1))
    if not bad:
        o = [l for l in out.splitlines() if l.startswith('[ERROR]')][:40]
        print(f'round {r}: failed with no src/main/java file to blame:'); print('\n'.join(o)); sys.exit(1)
    print(f'round {r}: {len(bad)} files out', flush=True)
    lines += sorted(bad); save()
stayed = [b for b in brought if b in lines]
print(f'brought in {len(brought) - len(stayed)} of {len(brought)}; still out: {len(lines)}')
for s in stayed: print('  out:', s)
