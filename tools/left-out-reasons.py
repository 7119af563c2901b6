#!/usr/bin/env python3
"""Reads a Maven compile log and adds each file with a compile error to left-out.txt, with its reason."""
import re, sys, collections
log = open(sys.argv[1], errors='replace').read().splitlines()
import os
ROOT = os.environ.get('ROOT', os.getcwd())
listfile = ROOT + '/left-out.txt'
existing = {}
for l in open(listfile):
    l = l.rstrip('\n')
    if l.strip():
        p, _, r = l.partition(': ')
        existing[p] = r
errs = collections.defaultdict(list)
kt = re.compile(r'^\[\S*ERROR\S*\] file://\S*?/target/src/([^:]+):\d+:\d+ (.*)$')
jv = re.compile(r'^\[\S*ERROR\S*\] \S*?/target/src/([^:]+):\[\d+,\d+\] (.*)$')
i = 0
while i < len(log):
    l = re.sub(r'\x1b\[[0-9;]*m', '', log[i])
    m = kt.match(l) or jv.match(l)
    if m:
        path, msg = m.group(1), m.group(2)
        if msg.startswith('cannot find symbol') or msg.startswith('package ') or 'does not exist' in msg:
            # javac: symbol on following lines
            for j in range(i + 1, min(i + 4, len(log))):
                s = re.sub(r'\x1b\[[0-9;]*m', '', log[j])
                mm = re.search(r'symbol:\s+(?:class|variable|method|interface)?\s*(\S+)', s)
                if mm:
                    msg = 'missing: ' + mm.group(1); break
            mm = re.match(r'package (\S+) does not exist', msg)
            if mm: msg = 'missing: package ' + mm.group(1)
        mm = re.match(r"Unresolved reference '([^']+)'", msg)
        if mm: msg = 'missing: ' + mm.group(1)
        mm = re.match(r"Cannot access class '([^']+)'", msg)
        if mm: msg = 'missing: ' + mm.group(1)
        errs[path].append(msg)
    i += 1
def reason(msgs):
    miss = [m[9:] for m in msgs if m.startswith('missing: ')]
    c = collections.Counter(miss)
    if c:
        top = [k for k, _ in c.most_common(4)]
        return 'missing: ' + ', '.join(top)
    return 'error: ' + msgs[0][:150]
added = 0
for path, msgs in sorted(errs.items()):
    root = 'stubs/' if path.startswith('__stubs__') else 'src/main/java/'
    full = root + path
    import os
    if not os.path.exists(ROOT + '/' + full):
        if os.path.exists(ROOT + '/stubs/' + path): full = 'stubs/' + path
        else: continue
    if full not in existing:
        existing[full] = reason(msgs); added += 1
with open(listfile, 'w') as f:
    for p in sorted(existing):
        f.write(f'{p}: {existing[p]}\n')
print('added', added, 'total', len(existing))
