# Called by tools/link-resources.sh: makes aapt2-era library res (Material Components, constraintlayout) readable by Debian's aapt (macros inlined, percent dimens as fractions, no format on android: attrs, forward @id refs as @+id). Usage: python3 fixres.py LIB_RES_DIR
import os, re, sys
root = sys.argv[1]
files = [os.path.join(d, f) for d, _, fs in os.walk(root) for f in fs if f.endswith('.xml')]
macros = {}
for p in files:
    if '/values' not in p: continue
    s = open(p, encoding='utf-8').read()
    for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', s, re.S):
        macros[m.group(1)] = m.group(2).strip()
def resolve(v, depth=0):
    return re.sub(r'@macro/([\w.]+)', lambda m: resolve(macros[m.group(1)], depth + 1), v) if depth < 10 else v
for p in files:
    s = open(p, encoding='utf-8').read(); t = s
    if '/values' in p:
        t = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', '', t, flags=re.S)
        t = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
        t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', t)
    if macros: t = re.sub(r'@macro/[\w.]+', lambda m: resolve(m.group(0)), t)
    if '/layout' in p: t = t.replace('"@id/', '"@+id/')
    if t != s: open(p, 'w', encoding='utf-8').write(t)
