#!/usr/bin/env python3
"""Developer check: compiles the sources in the build plus the ones named, without touching target/.

  python3 build/check.py [--apply] [--only PREFIX] [PATH ...]

PATHs (files or folders under src/main/java) are taken off the exclusion list for this run. Errors are printed
(only those in files under PREFIX with --only). With --apply the named files that compile (after dropping, again and
again, those with errors) come off the exclusion list in pom.xml. Needs a `mvn generate-sources` done once first
(for the unpacked aar classes); aapt runs here into a temporary folder, so new resources are seen.
"""
import fcntl, os, re, shlex, subprocess, sys, tempfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
POM = os.path.join(ROOT, 'pom.xml')
EXC = re.compile(r'^\s*<exclude>(.*)</exclude>\s*$')


def excluded():
    return [m.group(1) for m in map(EXC.match, open(POM, encoding='utf-8')) if m]


def java_files(paths):
    out = []
    for p in paths:
        p = os.path.join(ROOT, p) if not os.path.isabs(p) else p
        if os.path.isdir(p):
            for d, _, fs in os.walk(p):
                out += [os.path.join(d, f) for f in fs if f.endswith('.java')]
        elif p.endswith('.java'):
            out.append(p)
    return [os.path.relpath(f, os.path.join(ROOT, 'src/main/java')) for f in out]


def classpath(tmp):
    cpf = os.path.join(ROOT, 'target', 'cp.txt')
    if not os.path.exists(cpf) or os.path.getmtime(cpf) < os.path.getmtime(POM):
        subprocess.run(['mvn', '-q', 'dependency:build-classpath', '-Dmdep.outputFile=' + cpf,
                        '-Dmdep.includeScope=compile'], cwd=ROOT, check=True, stdout=subprocess.DEVNULL)
    return open(cpf).read().strip() + ':' + os.path.join(ROOT, 'target', 'classes')


def aapt(tmp):
    cmd = shlex.split(open(os.path.join(ROOT, 'target/android/aapt-command.txt')).read())
    gen = os.path.join(tmp, 'gen')
    os.makedirs(gen)
    cmd[cmd.index('-J') + 1] = gen
    cmd[cmd.index('-F') + 1] = os.path.join(tmp, 'res.ap_')
    res = os.path.join(tmp, 'res')
    subprocess.run(['java', os.path.join(ROOT, 'build/AndroidPrep.java'), 'res', os.path.join(ROOT, 'src/main/res'), res], check=True)
    cmd[cmd.index(os.path.join(ROOT, 'target/android/res'))] = res
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.exit('aapt failed:\n' + r.stdout + r.stderr)
    return gen


def compile_(tmp, cp, gen, skip):
    srcs = []
    for base in ('src/main/java', 'stubs/java'):
        for d, _, fs in os.walk(os.path.join(ROOT, base)):
            for f in fs:
                if f.endswith('.java'):
                    full = os.path.join(d, f)
                    rel = os.path.relpath(full, os.path.join(ROOT, base))
                    if not (base == 'src/main/java' and rel in skip):
                        srcs.append(full)
    for d, _, fs in os.walk(gen):
        srcs += [os.path.join(d, f) for f in fs if f.endswith('.java')]
    lst = os.path.join(tmp, 'srcs.txt')
    open(lst, 'w').write('\n'.join(srcs))
    out = os.path.join(tmp, 'out')
    os.makedirs(out, exist_ok=True)
    r = subprocess.run(['javac', '-nowarn', '-Xmaxerrs', '100000', '-encoding', 'UTF-8', '-proc:none', '-d', out,
                        '-cp', cp, '@' + lst], capture_output=True, text=True)
    bad = set()
    for line in r.stderr.splitlines():
        m = re.match(r'^(\S+\.java):\d+: error', line)
        if m:
            bad.add(os.path.relpath(m.group(1), os.path.join(ROOT, 'src/main/java')))
    return r.stderr, bad


def main():
    args = sys.argv[1:]
    apply = '--apply' in args
    only = None
    if '--only' in args:
        i = args.index('--only')
        only = args[i + 1]
        del args[i:i + 2]
    args = [a for a in args if a != '--apply']
    trying = set(java_files(args))
    exc = set(excluded())
    with tempfile.TemporaryDirectory() as tmp:
        cp = classpath(tmp)
        gen = aapt(tmp)
        skip = exc - trying
        err, bad = compile_(tmp, cp, gen, skip)
        if only:
            blocks = re.split(r'(?m)^(?=\S+\.java:\d+: )', err)
            err = ''.join(b for b in blocks if only in b.split(':', 1)[0])
        print(err if err.strip() else 'compiles')
        if apply:
            ok = trying & exc
            while bad:
                if not bad & ok and bad:
                    print('errors outside the files tried:', sorted(bad)[:20])
                    return 1
                ok -= bad
                err, bad = compile_(tmp, cp, gen, exc - ok)
            with open(POM + '.lock', 'w') as lock:
                fcntl.flock(lock, fcntl.LOCK_EX)
                lines = open(POM, encoding='utf-8').readlines()
                kept = [l for l in lines if not (EXC.match(l) and EXC.match(l).group(1) in ok)]
                open(POM, 'w', encoding='utf-8').writelines(kept)
            print('taken off the exclusion list:', len(ok))
            for f in sorted(ok):
                print('  ' + f)
    return 0


if __name__ == '__main__':
    sys.exit(main())
