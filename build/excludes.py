#!/usr/bin/env python3
"""Keeps the pom's list of sources left out of the build because they do not compile.

  python3 build/excludes.py check [PATH_PREFIX ...]  compile every source (none left out) and print the errors,
                                                    only those of files under the prefixes when given
  python3 build/excludes.py update                   recompute the list: leave out each file with an error, and
                                                    then those that stop compiling without it, until the rest
                                                    compiles; write the list into pom.xml
  python3 build/excludes.py include PATH_PREFIX ...  take into the build the left-out files under the prefixes
                                                    that compile with what is in the build now (the list only
                                                    shrinks); print the errors of those that do not. Under
                                                    src/test/java it adds the tests that compile to the pom's
                                                    list of tests in the build
Run `mvn generate-sources` once first (the unpacked libraries, the class path in target/classpath.txt); each run
makes its own R classes from res/ as it is then.
"""
import collections, fcntl, glob, os, re, subprocess, sys, tempfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(ROOT)
MAIN = 'src/main/java'
NEVER = re.compile(r'(^|/)R\$[^/]*\.java$')   # stand for aapt's R classes; never compiled
BEGIN, END = '<!-- left out of the build: begin -->', '<!-- left out of the build: end -->'
TEST = 'src/test/java'
TBEGIN, TEND = '<!-- tests in the build: begin -->', '<!-- tests in the build: end -->'


def compiling(candidates, built):
    """The candidates that compile together with the files in the build, leaving out each one with an error until
    the rest compile; None (after printing them) when files already in the build do not compile."""
    while candidates:
        errors, _ = javac(built + sorted(candidates))
        broken = [f for f in errors if f not in candidates]
        if broken:
            print('files already in the build do not compile now (nothing taken in):')
            for f in sorted(broken):
                print('== %s' % f + ''.join('\n   ' + e for e in errors[f][:5]))
            return None
        bad = candidates & set(errors)
        if not bad:
            break
        for f in sorted(bad):
            print('== %s (%d, not taken in)' % (f, len(errors[f])) + ''.join('\n   ' + e for e in errors[f][:8]))
        candidates = candidates - bad
    return candidates


def sources(gen):
    """The app's sources, and the others: stand-ins and the R classes aapt writes to gen from res/ as it is now."""
    env = dict(os.environ, GEN_DIR=gen, APK_OUT=os.path.join(gen, 'app.ap_'))
    r = subprocess.run(['bash', 'build/android-res.sh', '21', '34'], env=env, capture_output=True, text=True)
    if r.returncode:
        sys.exit('aapt failed:\n' + r.stdout + r.stderr)
    main = sorted(p for p in glob.glob(MAIN + '/**/*.java', recursive=True) if not NEVER.search(p))
    other = sorted(glob.glob('stubs/java/**/*.java', recursive=True) + glob.glob(gen + '/**/*.java', recursive=True))
    return main, other


def javac(files):
    cp = open('target/classpath.txt').read().strip() + ':target/classes'
    lombok = glob.glob(os.path.expanduser('~/.m2/repository/org/projectlombok/lombok/*/lombok-*.jar'))[0]
    with tempfile.TemporaryDirectory() as out, tempfile.NamedTemporaryFile('w', suffix='.txt') as args:
        args.write('\n'.join('"%s"' % f for f in files))
        args.flush()
        r = subprocess.run(['javac', '-J-Xmx2g', '-J-XX:+UseSerialGC', '-d', out, '-cp', cp, '-processorpath', lombok, '-implicit:none', '-nowarn',
                            '-encoding', 'UTF-8', '--release', '17', '-Xmaxerrs', '100000',
                            '-XDshould-stop.ifError=FLOW', '-sourcepath', out, '@' + args.name],
                           capture_output=True, text=True)
    if r.returncode and 'error:' not in r.stderr:
        sys.exit('javac failed without compile errors:\n' + r.stderr[-3000:])
    errors = collections.defaultdict(list)
    current = None
    for line in r.stderr.splitlines():
        m = re.match(r'^(\S+\.java):(\d+): error: (.*)$', line)
        if m:
            current = os.path.relpath(m.group(1), ROOT)
            errors[current].append(m.group(2) + ': ' + m.group(3))
    return errors, r.stderr


def check(prefixes, gen):
    main, other = sources(gen)
    errors, _ = javac(main + other)
    shown = 0
    for f in sorted(errors):
        if not prefixes or any(f.startswith(p) for p in prefixes):
            shown += 1
            print('== %s (%d)' % (f, len(errors[f])))
            for e in errors[f]:
                print('   ' + e)
    print('%d files with errors (%d shown)' % (len(errors), shown))


def update(gen):
    main, other = sources(gen)
    left_out = set()
    while True:
        errors, stderr = javac([f for f in main if f not in left_out] + other)
        bad = set(errors)
        outside = [f for f in bad if not f.startswith(MAIN)]
        if outside:
            sys.exit('errors outside the app\'s sources:\n' + '\n'.join(
                f + ': ' + e for f in outside for e in errors[f][:5]))
        if not bad:
            break
        left_out |= bad
        print('leaving out %d more (%d in all)' % (len(bad), len(left_out)))
    pom = open('pom.xml').read()
    lines = ''.join('\n                        <exclude>%s</exclude>' % f[len(MAIN) + 1:] for f in sorted(left_out))
    pom = re.sub(re.escape(BEGIN) + '.*?' + re.escape(END), BEGIN + lines + '\n                        ' + END,
                 pom, flags=re.S)
    open('pom.xml', 'w').write(pom)
    print('%d of %d sources compile; %d left out' % (len(main) - len(left_out), len(main), len(left_out)))


def left_out():
    pom = open('pom.xml').read()
    block = pom[pom.index(BEGIN):pom.index(END)]
    return {MAIN + '/' + f for f in re.findall(r'<exclude>([^<]+)</exclude>', block)}


def tests_in():
    pom = open('pom.xml').read()
    block = pom[pom.index(TBEGIN):pom.index(TEND)]
    return {TEST + '/' + f for f in re.findall(r'<testInclude>([^<]+)</testInclude>', block)}


def include_tests(prefixes, gen):
    main, other = sources(gen)
    excluded = left_out()
    included = [f for f in main if f not in excluded]
    present = tests_in()
    server = sorted(glob.glob('stubs/server/java/**/*.java', recursive=True))
    candidates = {f for f in glob.glob(TEST + '/**/*.java', recursive=True)
                  if f not in present and any(f.startswith(p) for p in prefixes)}
    candidates = compiling(candidates, included + other + server + sorted(present))
    if candidates is None:
        return
    if not candidates:
        print('no test taken in')
        return
    with open('pom.xml.lock', 'w') as lock:
        fcntl.flock(lock, fcntl.LOCK_EX)
        pom = open('pom.xml').read()
        now = tests_in() | candidates
        lines = ''.join('\n                        <testInclude>%s</testInclude>' % f[len(TEST) + 1:] for f in sorted(now))
        pom = re.sub(re.escape(TBEGIN) + '.*?' + re.escape(TEND), TBEGIN + lines + '\n                        ' + TEND,
                     pom, flags=re.S)
        open('pom.xml', 'w').write(pom)
    print('tests taken into the build: %d' % len(candidates) + ''.join('\n   ' + f for f in sorted(candidates)))


def committed():
    """The sources in HEAD: a file not among them is new."""
    out = subprocess.run(['git', 'ls-tree', '-r', '--name-only', 'HEAD', MAIN + '/'], capture_output=True, text=True).stdout
    return set(out.split())


def set_aside_new(gen):
    """Leaves out the new files (not in HEAD) that do not compile with the build, so that the build stays whole
    meanwhile; `include` takes them in again once they compile."""
    main, other = sources(gen)
    old = committed()
    while True:
        excluded = left_out()
        errors, _ = javac([f for f in main if f not in excluded] + other)
        new = {f for f in errors if f.startswith(MAIN) and f not in old}
        if not new:
            return errors
        print('set aside while they do not compile (new files): ' + ', '.join(sorted(new)))
        with open('pom.xml.lock', 'w') as lock:
            fcntl.flock(lock, fcntl.LOCK_EX)
            pom = open('pom.xml').read()
            block = ''.join('\n                        <exclude>%s</exclude>' % f[len(MAIN) + 1:] for f in sorted(new))
            pom = pom.replace('\n                        ' + END, block + '\n                        ' + END, 1)
            open('pom.xml', 'w').write(pom)


def include(prefixes, gen):
    set_aside_new(gen)
    if any(p.startswith(TEST) for p in prefixes):
        include_tests([p for p in prefixes if p.startswith(TEST)], gen)
        prefixes = [p for p in prefixes if not p.startswith(TEST)]
        if not prefixes:
            return
    main, other = sources(gen)
    excluded = left_out()
    candidates = {f for f in excluded if any(f.startswith(p) for p in prefixes)}
    included = [f for f in main if f not in excluded]
    candidates = compiling(candidates, included + other)
    if candidates is None:
        return
    if not candidates:
        print('nothing taken in')
        return
    with open('pom.xml.lock', 'w') as lock:
        fcntl.flock(lock, fcntl.LOCK_EX)
        pom = open('pom.xml').read()
        for f in candidates:
            pom = pom.replace('\n                        <exclude>%s</exclude>' % f[len(MAIN) + 1:], '')
        open('pom.xml', 'w').write(pom)
    print('taken into the build: %d' % len(candidates) + ''.join('\n   ' + f for f in sorted(candidates)))


if __name__ == '__main__':
    with tempfile.TemporaryDirectory() as gen:
        if len(sys.argv) > 1 and sys.argv[1] == 'update':
            update(gen)
        elif len(sys.argv) > 1 and sys.argv[1] == 'check':
            check(sys.argv[2:], gen)
        elif len(sys.argv) > 2 and sys.argv[1] == 'include':
            include(sys.argv[2:], gen)
        else:
            sys.exit(__doc__)
