#!/usr/bin/env python3
"""Exploratory: closure.py FILE... — in a scratch checkout, brings the named files (relative to src/main/java) in,
then keeps bringing in every excluded file that declares a name the errors call unresolved, until nothing new
comes; prints the errors left by file. Leaves build/not-building.txt changed (scratch use only)."""
import re, subprocess, sys, os, collections
LIST='build/not-building.txt'
excl=[l.strip() for l in open(LIST) if l.strip()]
decl=collections.defaultdict(set)
kt=re.compile(r'^(?:(?:public|internal|private|open|abstract|data|sealed|enum|annotation|inline|value|final|suspend|const|lateinit|operator|infix)\s+)*(?:class|interface|object|typealias|fun\s*(?:<[^>]*>\s*)?(?:[\w.<>?,\s]+?\.)?|val\s+(?:[\w.<>?]+\.)?|var\s+(?:[\w.<>?]+\.)?)\s*(\w+)')
jv=re.compile(r'^public\s+(?:final\s+|abstract\s+)*(?:class|interface|enum)\s+(\w+)')
for f in excl:
    p='src/main/java/'+f
    if not os.path.exists(p): continue
    for line in open(p,errors='replace'):
        m=(kt if f.endswith('.kt') else jv).match(line)
        if m: decl[m.group(1)].add(f)
S=set(a for a in excl if any(a==b or a.startswith(b) for b in sys.argv[1:]))
unres=re.compile(r"(?:Unresolved reference|Cannot access class|Symbol not found for) '?(?:[\w]+\.)*(\w+)'?")
pat=re.compile(r'/target/app-src/(\S+?\.(?:kt|java))')
for r in range(40):
    cur=[l for l in excl if l not in S]
    open(LIST,'w').write(''.join(l+'\n' for l in cur))
    p=subprocess.run(['mvn','-B','-o']+os.environ.get('MVN_ARGS','').split()+['clean','compile'],capture_output=True,text=True)
    out=p.stdout+p.stderr
    if p.returncode==0: print('compiles'); break
    new=set(); errs=collections.Counter()
    for l in out.splitlines():
        if not l.startswith('[ERROR]'): continue
        m=pat.search(l)
        if m: errs[m.group(1)]+=1
        u=unres.search(l)
        if u:
            for f in decl.get(u.group(1),()):
                if f not in S: new.add(f)
    print(f'round {r}: {len(S)} in, {sum(errs.values())} error lines in {len(errs)} files, +{len(new)}',flush=True)
    if not new:
        for f,c in errs.most_common(): print(f'  {c:4d} {f}')
        break
    S|=new
open('/tmp/closure-set.txt','w').write(''.join(s+'\n' for s in sorted(S)))
