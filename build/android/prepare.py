#!/usr/bin/env python3
"""Turns the AAR libraries and the app's resources into what the JVM build and Robolectric need.

prepare.py AARS_DIR PROJECT_DIR TARGET_DIR

- classes.jar and libs/*.jar of every AAR are merged into TARGET/classes (this module's jar);
- each AAR's res is made readable for Debian's aapt2 (see normalize), compiled, and linked with
  the app's src/main/res and src/main/AndroidManifest.xml into TARGET/resources.ap_;
- R.java is written for the app, for the own packages that have an R of their own (OWN_R), and for
  every library package, holding that library's symbols from its R.txt with the linked ids;
- TARGET/classes/com/android/tools/test_config.properties points Robolectric at the manifest,
  the linked resources and the merged assets.
"""
import os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
AAPT2 = '/usr/lib/android-sdk/build-tools/debian/aapt2'
APP = 'com.evbedor.baby'
OWN_R = ['com.evbedor.lib.widget', 'com.renvatec.sdk.sdk_rj', 'cn.smssdk']


def run(*cmd):
    p = subprocess.run(cmd, capture_output=True, text=True)
    out = '\n'.join(l for l in (p.stdout + p.stderr).splitlines() if ': warn: ' not in l)
    if p.returncode:
        sys.exit('failed: %s\n%s' % (' '.join(cmd[:3]), out))


def framework_attrs():
    p = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True)
    return set(re.findall(r'android:attr/(\w+)', p.stdout))


def normalize(src, dst, fw_attrs):
    """Rewrites what Debian's aapt2 (Android 10) can't read: <id>, <macro>, percent dimens,
    android attributes newer than its framework, and folders for API levels above 29."""
    macros, extra = {}, set()
    for root, _, files in os.walk(src):
        for f in files:
            if f.endswith('.xml'):
                t = open(os.path.join(root, f), encoding='utf-8').read()
                macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', t))

    def new_attr(m):
        if m.group(1) in fw_attrs:
            return m.group(0)
        extra.add(m.group(1))
        return '<attr name="android_%s"/>' % m.group(1)

    for root, _, files in os.walk(src):
        level = re.search(r'-v(\d+)$', os.path.basename(root))
        if level and int(level.group(1)) > 29:
            continue
        for f in files:
            p = os.path.join(root, f)
            q = os.path.join(dst, os.path.relpath(p, src))
            os.makedirs(os.path.dirname(q), exist_ok=True)
            if not f.endswith('.xml'):
                shutil.copy(p, q)
                continue
            t = open(p, encoding='utf-8').read()
            t = re.sub(r'<macro name="[^"]+">[^<]*</macro>\s*', '', t)
            for _ in range(5):
                t = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)).strip(), t)
            t = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
                       r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
            t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
            t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', t)
            t = re.sub(r'<attr name="android:(\w+)"\s*/>', new_attr, t)
            if os.path.basename(root).startswith('layout'):
                t = t.replace('"@id/', '"@+id/')
            open(q, 'w', encoding='utf-8').write(t)
    if extra:
        os.makedirs(os.path.join(dst, 'values'), exist_ok=True)
        open(os.path.join(dst, 'values', 'zz_newer_android_attrs.xml'), 'w').write(
            '<resources>%s</resources>' % ''.join(
                '<attr name="android_%s" format="reference|string|integer|float|color|dimension|boolean"/>' % n
                for n in sorted(extra)))


def parse_r(path):
    """type -> name -> value (an int literal or an int[] initialiser) from aapt2's R.java."""
    table = {}
    text = open(path, encoding='utf-8').read()
    for cls in re.finditer(r'public static final class (\w+) \{(.*?)\n  \}', text, re.S):
        t = table.setdefault(cls.group(1), {})
        for m in re.finditer(r'public static (?:final )?int(?:\[\])? (\w+)=(\{.*?\}|[^;]+);', cls.group(2), re.S):
            t[m.group(1)] = re.sub(r'\s+', ' ', m.group(2)).strip()
    return table


def write_lib_r(pkg, rtxt, table, out):
    by_type = {}
    for line in open(rtxt, encoding='utf-8'):
        parts = line.split(None, 3)
        if len(parts) < 4:
            continue
        kind, typ, name, value = parts
        have = table.get(typ, {}).get(name)
        by_type.setdefault(typ, []).append((kind, name, have if have is not None else value.strip()))
    lines = ['package %s;' % pkg, '', 'public final class R {']
    for typ in sorted(by_type):
        lines.append('  public static final class %s {' % typ)
        for kind, name, value in by_type[typ]:
            lines.append('    public static %s %s = %s;' % ('int[]' if kind == 'int[]' else 'int', name, value))
        lines.append('  }')
    lines.append('}')
    d = os.path.join(out, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w', encoding='utf-8').write('\n'.join(lines) + '\n')


def main():
    aars, project, target = sys.argv[1:4]
    classes = os.path.join(target, 'classes')
    work = os.path.join(target, 'android')
    gen = os.path.join(target, 'generated-sources', 'r')
    assets = os.path.join(work, 'assets')
    for d in (work, gen):
        shutil.rmtree(d, ignore_errors=True)
        os.makedirs(d)
    os.makedirs(classes, exist_ok=True)
    app_assets = os.path.join(project, 'src', 'main', 'assets')
    if os.path.isdir(app_assets):
        shutil.copytree(app_assets, assets, dirs_exist_ok=True)
    os.makedirs(assets, exist_ok=True)

    fw_attrs = framework_attrs()
    flats, libs = [], []
    for f in sorted(os.listdir(aars)):
        if not f.endswith('.aar'):
            continue
        name = f[:-4]
        unpacked = os.path.join(work, 'aar', name)
        with zipfile.ZipFile(os.path.join(aars, f)) as z:
            z.extractall(unpacked)
        jars = [os.path.join(unpacked, 'classes.jar')]
        libdir = os.path.join(unpacked, 'libs')
        if os.path.isdir(libdir):
            jars += [os.path.join(libdir, j) for j in sorted(os.listdir(libdir)) if j.endswith('.jar')]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for e in z.namelist():
                        if not e.endswith('/') and not e.endswith('module-info.class') and \
                                not re.match(r'META-INF/[^/]+\.(SF|RSA|DSA|MF)$', e):
                            z.extract(e, classes)
        if os.path.isdir(os.path.join(unpacked, 'assets')):
            shutil.copytree(os.path.join(unpacked, 'assets'), assets, dirs_exist_ok=True)
        manifest = open(os.path.join(unpacked, 'AndroidManifest.xml'), encoding='utf-8').read()
        pkg = re.search(r'package="([^"]+)"', manifest).group(1)
        rtxt = os.path.join(unpacked, 'R.txt')
        if os.path.exists(rtxt) and os.path.getsize(rtxt):
            libs.append((pkg, rtxt))
        res = os.path.join(unpacked, 'res')
        if os.path.isdir(res) and os.listdir(res):
            fixed = os.path.join(work, 'res', name)
            normalize(res, fixed, fw_attrs)
            flat = os.path.join(work, 'flat', name + '.zip')
            os.makedirs(os.path.dirname(flat), exist_ok=True)
            run(AAPT2, 'compile', '--dir', fixed, '-o', flat)
            flats.append(flat)

    app_flat = os.path.join(work, 'flat', 'app.zip')
    run(AAPT2, 'compile', '--dir', os.path.join(project, 'src', 'main', 'res'), '-o', app_flat)
    manifest = os.path.join(project, 'src', 'main', 'AndroidManifest.xml')
    apk = os.path.join(target, 'resources.ap_')
    cmd = [AAPT2, 'link', '-o', apk, '-I', FRAMEWORK, '--manifest', manifest, '--java', gen,
           '--auto-add-overlay', '-A', assets, '--extra-packages', ':'.join(OWN_R), flats[0]]
    for f in flats[1:] + [app_flat]:
        cmd += ['-R', f]
    run(*cmd)

    table = parse_r(os.path.join(gen, *APP.split('.'), 'R.java'))
    for pkg, rtxt in libs:
        if pkg != APP and pkg not in OWN_R:
            write_lib_r(pkg, rtxt, table, gen)

    tools = os.path.join(classes, 'com', 'android', 'tools')
    os.makedirs(tools, exist_ok=True)
    with open(os.path.join(tools, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.abspath(manifest))
        f.write('android_resource_apk=%s\n' % os.path.abspath(apk))
        f.write('android_merged_assets=%s\n' % os.path.abspath(assets))
        f.write('android_custom_package=%s\n' % APP)


if __name__ == '__main__':
    main()
