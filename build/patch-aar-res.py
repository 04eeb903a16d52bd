#!/usr/bin/env python3
"""Rewrites an unpacked AAR's res/ (written for aapt2) so that aapt 1 reads it. Argument: the res directory."""
import os, re, shutil, sys

res = sys.argv[1]

# resource dirs qualified for API 30 and above hold nothing aapt 1 can read
for d in os.listdir(res):
    m = re.search(r'-v(\d+)(-|$)', d)
    if m and int(m.group(1)) >= 30:
        shutil.rmtree(os.path.join(res, d))

# macros (aapt2 only): collect, then inline
macros = {}
macro_re = re.compile(r'<macro name="([^"]+)">(.*?)</macro>', re.S)
for d in os.listdir(res):
    if d.startswith('values'):
        for f in os.listdir(os.path.join(res, d)):
            with open(os.path.join(res, d, f), encoding='utf-8') as fh:
                for name, value in macro_re.findall(fh.read()):
                    macros[name] = value.strip()

def inline(text):
    for _ in range(5):
        text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    return text

for d in os.listdir(res):
    for f in os.listdir(os.path.join(res, d)):
        path = os.path.join(res, d, f)
        if not f.endswith('.xml'):
            continue
        with open(path, encoding='utf-8') as fh:
            text = fh.read()
        new = inline(text)
        if d.startswith('values'):
            new = macro_re.sub('', new)
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<attr\b[^>]*name="android:[^"]*"[^>]*>',
                         lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), new)
            new = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', new)
            new = re.sub(r'[ \t]*<attr name="android:lStar"\s*/>\n?', '', new)
        else:
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            with open(path, 'w', encoding='utf-8') as fh:
                fh.write(new)
