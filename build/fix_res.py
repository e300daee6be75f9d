"""Rewrites a copy of library res into the forms Debian's aapt 1 reads: <id name> becomes
<item type="id">, framework attributes lose a format given again, attributes named twice in one declare-styleable are kept once, fraction dimens are
written as items, and aapt 2's
<macro> entries are dropped after their values replace each @macro/ reference."""
import pathlib, re, sys

files = [p for d in sys.argv[1:] for p in pathlib.Path(d).rglob("*.xml")]
macro_re = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>\s*')
macros = {}
for p in files:
    macros.update(dict(macro_re.findall(p.read_text())))
def expand(text):
    for _ in range(5):
        text = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)].strip(), text)
    return text
def dedupe(styleable):
    seen = set()
    def keep(m):
        name = m.group(1)
        if name in seen:
            return ""
        seen.add(name)
        return m.group(0)
    return re.sub(r'<attr name="([^"]+)"(?:\s*/>|[^/]*?</attr>|[^>]*/>)', keep, styleable.group(0), flags=re.S)
for p in files:
    text = p.read_text()
    new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
    new = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', new)
    new = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
    new = expand(macro_re.sub("", new))
    new = re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe, new, flags=re.S)
    if new != text:
        p.write_text(new)
# aapt 2 lets a layout name an id with @id/ before an @+id/ declares it
for d in sys.argv[1:]:
    for lib in pathlib.Path(d).iterdir():
        texts = [p.read_text() for p in lib.rglob("*.xml")]
        declared = {n for t in texts for n in re.findall(r'<item (?=[^>]*type="id")[^>]*name="([\w.]+)"', t)}
        used = {n for t in texts for n in re.findall(r'"@id/([\w.]+)"', t)}
        if used - declared:
            (lib / "values").mkdir(exist_ok=True)
            (lib / "values" / "forward_ids.xml").write_text("<resources>" + "".join(
                f'<item type="id" name="{n}"/>' for n in sorted(used - declared)) + "</resources>\n")
