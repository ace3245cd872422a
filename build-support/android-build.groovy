// The Android part of the Maven build, run by gmavenplus in generate-sources:
// 1. copies src/main/java and stubs/ to target/src, less what build-support/excludes.txt lists;
// 2. walks the POM graph of the AAR dependencies the way Gradle does (the highest version wins,
//    dependencyManagement counts as a constraint, Gradle module metadata picks the Android
//    variant), unpacks each AAR and puts its jars on the project's class path;
// 3. merges the manifests and compiles the resources with Debian's aapt, writes the R classes
//    and the properties through which Robolectric finds the resources.
import groovy.json.JsonSlurper
import java.nio.file.*
import java.util.zip.ZipFile
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact as AetherArtifact
import org.eclipse.aether.resolution.ArtifactDescriptorRequest
import org.eclipse.aether.resolution.ArtifactRequest
import org.apache.maven.artifact.versioning.ComparableVersion

def base = project.basedir
def target = new File(project.build.directory)
def appPackage = 'com.renbetra.FashionDesignSketches'

// ---------------------------------------------------------------- 1. sources through the list
def excludes = new File(base, 'build-support/excludes.txt').readLines()
        .collect { it.replaceAll(/#.*/, '').trim() }.findAll { it }
def globs = excludes.collect { FileSystems.default.getPathMatcher('glob:' + it) }
def filtered = new File(project.properties['filtered.src'])
filtered.deleteDir()
def copied = 0
[new File(base, 'src/main/java'), new File(base, 'stubs')].findAll { it.directory }.each { root ->
    root.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        def rel = root.toPath().relativize(f.toPath())
        if (globs.any { it.matches(rel) }) return
        def out = new File(filtered, rel.toString())
        out.parentFile.mkdirs()
        Files.copy(f.toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING)
        copied++
    }
}
log.info("android-build: ${copied} source files in the build")

// ---------------------------------------------------------------- 2. AAR graph
RepositorySystem system = session.container.lookup(RepositorySystem)
def rss = session.repositorySession
def repos = project.remoteProjectRepositories

def newer = { String a, String b -> new ComparableVersion(a) > new ComparableVersion(b) }
def clean = { String v -> v?.replaceAll(/[\[\]()]/, '')?.split(',')?.find { it } }

def fetch = { String g, String a, String ext, String v ->
    try {
        system.resolveArtifact(rss, new ArtifactRequest(new AetherArtifact(g, a, '', ext, v), repos, null)).artifact.file
    } catch (Exception e) { null }
}
def descriptors = [:]
def descriptor = { String g, String a, String v ->
    descriptors.computeIfAbsent("$g:$a:$v".toString()) {
        system.readArtifactDescriptor(rss, new ArtifactDescriptorRequest(new AetherArtifact(g, a, 'pom', v), repos, null))
    }
}
// Gradle module metadata: a multiplatform root module names its Android (or JVM) variant.
def redirects = [:]
def redirect = { String g, String a, String v ->
    redirects.computeIfAbsent("$g:$a:$v".toString()) {
        def f = fetch(g, a, 'module', v)
        if (f == null) return null
        def json = new JsonSlurper().parse(f)
        def pick = { type -> json.variants?.find { it.attributes?.'org.jetbrains.kotlin.platform.type' == type && it.'available-at' } }
        def at = (pick('androidJvm') ?: pick('jvm'))?.'available-at'
        at ? [at.group, at.module, at.version] : null
    }
}

def roots = project.dependencies.findAll { it.scope in ['compile', null, 'test', 'runtime'] && it.artifactId != 'android-all' }
def rootScope = [:]
roots.each { rootScope["${it.groupId}:${it.artifactId}".toString()] = it.scope ?: 'compile' }
def selected = [:]
roots.each { selected["${it.groupId}:${it.artifactId}".toString()] = it.version }
def edges = [:]
def scopes = [:]
def visited = new LinkedHashSet()
def changed = true
while (changed) {
    changed = false
    visited.clear(); edges.clear(); scopes.clear()
    def constraints = [:]
    def queue = new ArrayDeque(roots.collect { ["${it.groupId}:${it.artifactId}".toString(), rootScope["${it.groupId}:${it.artifactId}".toString()]] })
    def bump = { String ga, String v ->
        if (v == null) return
        if (selected[ga] == null || newer(v, selected[ga])) { selected[ga] = v; changed = true }
    }
    while (!queue.isEmpty()) {
        def (ga, scope) = queue.poll()
        // A compile-scope path wins over a test-scope one.
        if (visited.contains(ga) && !(scope == 'compile' && scopes[ga] == 'test')) continue
        visited << ga
        scopes[ga] = scope
        def (g, a) = ga.split(':')
        def v = selected[ga]
        def to = redirect(g, a, v)
        def kids = []
        if (to != null && "${to[0]}:${to[1]}" != ga) {
            def tga = "${to[0]}:${to[1]}".toString()
            bump(tga, to[2])
            kids << tga
        } else {
            def d
            try { d = descriptor(g, a, v) } catch (Exception e) { log.warn("android-build: no POM for $ga:$v"); continue }
            d.dependencies.each { dep ->
                if (dep.optional || !(dep.scope in ['compile', 'runtime', ''])) return
                def dga = "${dep.artifact.groupId}:${dep.artifact.artifactId}".toString()
                bump(dga, clean(dep.artifact.version))
                kids << dga
            }
            d.managedDependencies.each { dep ->
                def dga = "${dep.artifact.groupId}:${dep.artifact.artifactId}".toString()
                def cv = clean(dep.artifact.version)
                if (cv && (constraints[dga] == null || newer(cv, constraints[dga]))) constraints[dga] = cv
            }
        }
        edges[ga] = kids
        kids.each { queue << [it, scope] }
    }
    visited.each { ga -> if (constraints[ga] && newer(constraints[ga], selected[ga])) { selected[ga] = constraints[ga]; changed = true } }
}

// Order: consumers before their dependencies (for aapt's -S order).
def order = []
def seen = new HashSet()
def visit
visit = { ga -> if (seen.add(ga)) { edges[ga]?.each { visit(it) }; order.add(0, ga) } }
visited.each { visit(it) }

def aarRoot = new File(target, 'aars')
def jars = new LinkedHashMap()   // g:a:classifier -> the jar the walk picked
def addJar = { String g, String a, String v, String classifier, File file, String scope ->
    jars["$g:$a:${classifier ?: ''}".toString()] = [g: g, a: a, v: v, classifier: classifier, file: file]
}
def libraries = []   // [dir, package] of each unpacked AAR, in order
order.each { ga ->
    def (g, a) = ga.split(':')
    def v = selected[ga]
    if (v == null || redirects["$g:$a:$v".toString()] != null) return
    def scope = scopes[ga] ?: 'compile'
    def aar = fetch(g, a, 'aar', v)
    // A declared module that a constraint lifted to a version the registry doesn't serve keeps
    // its declared version.
    def declared = roots.find { "${it.groupId}:${it.artifactId}" == ga }?.version
    if (aar == null && declared && declared != v && fetch(g, a, 'jar', v) == null) {
        v = declared
        aar = fetch(g, a, 'aar', v)
    }
    if (aar != null) {
        def dir = new File(aarRoot, "$g-$a-$v")
        if (!new File(dir, '.done').exists()) {
            dir.deleteDir(); dir.mkdirs()
            new ZipFile(aar).withCloseable { zip ->
                zip.entries().each { e ->
                    def out = new File(dir, e.name)
                    if (e.directory) { out.mkdirs(); return }
                    out.parentFile.mkdirs()
                    out.withOutputStream { os -> zip.getInputStream(e).withCloseable { os << it } }
                }
            }
            new File(dir, '.done').text = ''
        }
        def classes = new File(dir, 'classes.jar')
        if (classes.exists()) addJar(g, a, v, null, classes, scope)
        new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each {
            addJar(g, a, v, it.name - '.jar', it, scope)
        }
        def manifest = new File(dir, 'AndroidManifest.xml')
        def pm = manifest.exists() ? (manifest.text =~ /package="([^"]+)"/) : null
        def pkg = pm?.find() ? pm.group(1) : ''
        libraries << [dir: dir, pkg: pkg, scope: scope]
    } else {
        def jar = fetch(g, a, 'jar', v)
        if (jar != null) addJar(g, a, v, null, jar, scope)
    }
}
// The walked jars replace the declared compile dependencies as system-scope ones, so that every
// later resolution (kotlinc, javac, surefire) puts them on its class path; Maven keeps resolving
// the plain test jars and android-all.
def kept = project.model.dependencies.findAll { it.artifactId == 'android-all' || (it.scope == 'test' && (it.type ?: 'jar') == 'jar') }
project.model.dependencies = jars.values().collect { j ->
    def d = new org.apache.maven.model.Dependency()
    d.groupId = j.g; d.artifactId = j.a; d.version = j.v; d.classifier = j.classifier
    d.scope = 'system'; d.systemPath = j.file.absolutePath
    d
} + kept
project.dependencyArtifacts = null
log.info("android-build: ${visited.size()} modules, ${libraries.size()} AARs")

// ---------------------------------------------------------------- 3. resources
def aapt = new File('/usr/bin/aapt')
def frameworkRes = new File(project.properties['framework.res'])
def genR = new File(project.properties['generated.r'])
genR.deleteDir(); genR.mkdirs()
project.addCompileSourceRoot(genR.path)
def resOut = new File(target, 'android'); resOut.mkdirs()

// aapt1 (API 29) rejects some newer library XML: rewrite a copy of each library's res.
def frameworkAttrs = new HashSet()
// The attrs that the framework defines show in its resource table.
def dump = [aapt.path, 'dump', 'resources', frameworkRes.path].execute()
def dumpText = new StringBuilder()
dump.waitForProcessOutput(dumpText, new StringBuilder())
(dumpText =~ /spec resource 0x0101[0-9a-f]{4} android:attr\/(\w+)/).each { frameworkAttrs << it[1] }
def macros = [:]
def fixRes = { File from, File to ->
    from.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        // folders for API levels past the framework's 29 are left out
        def api = f.parentFile.name =~ /-v(\d+)/
        if (api.find() && api.group(1).toInteger() > 29) return
        def out = new File(to, from.toPath().relativize(f.toPath()).toString())
        out.parentFile.mkdirs()
        if (!f.name.endsWith('.xml')) { Files.copy(f.toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING); return }
        def t = f.getText('UTF-8')
        t = t.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
        t = t.replaceAll(/@macro\/(\w+)/) { all, String m -> macros[m] ?: all }
        t = t.replaceAll(/(?s)<macro\b.*?<\/macro>|<macro\b[^>]*\/>/, '')
        t = t.replaceAll(/(?s)<overlayable\b.*?<\/overlayable>/, '')
        t = t.replaceAll(/(?s)<staging-public-group\b.*?<\/staging-public-group>/, '')
        t = t.replaceAll(/(?s)<staging-public-group-final\b.*?<\/staging-public-group-final>/, '')
        t = t.replaceAll(/"@id\//, '"@+id/')
        t = t.replaceAll(/<dimen name="(\w+)">(\d+)%<\/dimen>/) { all, String n, String pc ->
            "<item name=\"$n\" type=\"dimen\" format=\"float\">${pc.toInteger() / 100}</item>"
        }
        // styleables: no format on android: attrs, no duplicate attrs, and missing android attrs
        // become local ones named android_X so that R names stay.
        t = t.replaceAll(/(?s)<declare-styleable\b[^>]*>.*?<\/declare-styleable>/) { String block ->
            def names = new HashSet()
            block.replaceAll(/(?s)<attr\b([^>]*?)(\/>|>.*?<\/attr>)/) { all, String attrs, String tail ->
                def nm = attrs =~ /name="([^"]+)"/
                if (!nm.find()) return all
                def name = nm.group(1)
                if (!names.add(name)) return ''
                if (name.startsWith('android:')) {
                    def attr = name.substring(8)
                    if (!frameworkAttrs.contains(attr)) return "<attr name=\"android_${attr}\" format=\"reference|color|dimension|float|string\"/>"
                    return "<attr name=\"${name}\"/>"
                }
                all
            }
        }
        // style items and attributes that the API-29 framework lacks
        t = t.replaceAll(/(?s)<item\s+name="android:(\w+)"[^>]*>.*?<\/item>/) { all, String attr -> frameworkAttrs.contains(attr) ? all : '' }
        t = t.replaceAll(/\s+android:(\w+)="[^"]*"/) { all, String attr -> frameworkAttrs.contains(attr) ? all : '' }
        out.setText(t, 'UTF-8')
    }
}
def resDirs = []
def resCopies = new File(target, 'aar-res')
libraries.each { lib ->
    def res = new File(lib.dir, 'res')
    if (!res.directory || !res.list()) return
    def copy = new File(resCopies, lib.dir.name)
    res.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        if (f.parentFile.name.startsWith('values') && f.name.endsWith('.xml'))
            (f.getText('UTF-8') =~ /<macro name="(\w+)">([^<]*)<\/macro>/).each { macros[it[1]] = it[2].trim() }
    }
}
libraries.each { lib ->
    def res = new File(lib.dir, 'res')
    if (!res.directory || !res.list()) return
    def copy = new File(resCopies, lib.dir.name)
    def done = new File(resCopies, lib.dir.name + '.done')
    if (!done.exists()) { copy.deleteDir(); fixRes(res, copy); done.text = '' }
    resDirs << copy
}

// The committed R.java files hold the ids that the first commit gives: public.xml pins them.
def pinned = [:]
new File(base, 'src/main/java').eachFileRecurse(groovy.io.FileType.FILES) { f ->
    if (f.name != 'R.java') return
    def type = null
    f.eachLine { line ->
        def c = line =~ /class (\w+)\s*\{/
        if (c.find()) type = c.group(1)
        def m = line =~ /int (\w+) = (0x[0-9a-fA-F]+|\d+);/
        if (m.find() && type) pinned["$type/${m.group(1)}".toString()] = Long.decode(m.group(2))
    }
}
def appRes = new File(base, 'src/main/res')
def ownNames = [:]   // type/R-name -> the resource's own name
if (appRes.directory) {
    appRes.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        def dir = f.parentFile.name.split('-')[0]
        if (dir == 'values') {
            (f.getText('UTF-8') =~ /<(string|color|dimen|style|array|string-array|integer-array|bool|integer|item type="(\w+)")\s[^>]*?name="([^"]+)"/).each { m ->
                def type = m[2] ?: (m[1] in ['string-array', 'integer-array'] ? 'array' : m[1])
                ownNames["$type/${m[3].replace('.', '_')}".toString()] = m[3]
            }
            (f.getText('UTF-8') =~ /<item\s+name="([^"]+)"\s+type="(\w+)"/).each { m -> ownNames["${m[2]}/${m[1]}".toString()] = m[1] }
        } else {
            def n = f.name.replaceAll(/\..*$/, '')
            ownNames["$dir/$n".toString()] = n
            if (f.name.endsWith('.xml')) (f.getText('UTF-8') =~ /@\+id\/(\w+)/).each { m -> ownNames["id/${m[1]}".toString()] = m[1] }
        }
    }
}
def pinRes = new File(target, 'pin-res/values'); pinRes.mkdirs()
def typeIds = [:]
pinned.each { k, v -> typeIds[k.split('/')[0]] = (v >> 16) & 0xff }
new File(pinRes, 'public.xml').withWriter('UTF-8') { w ->
    w << '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n'
    pinned.each { k, v ->
        def (type, name) = k.split('/')
        // aapt1 keeps type 0x01 for attr: what the first commit put there (anim) is not pinned.
        if (((v >> 16) & 0xff) == 1) return
        if (ownNames.containsKey(k)) w << "  <public type=\"$type\" name=\"${ownNames[k]}\" id=\"0x${Long.toHexString(v)}\"/>\n"
    }
    w << '</resources>\n'
}
// aapt1 checks public ids before it reads the layouts' @+id, so the pinned ids are declared too.
new File(pinRes, 'ids.xml').withWriter('UTF-8') { w ->
    w << '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n'
    pinned.keySet().findAll { it.startsWith('id/') && ownNames.containsKey(it) }.each {
        w << "  <item type=\"id\" name=\"${it.substring(3)}\"/>\n"
    }
    w << '</resources>\n'
}

// Manifest: the app's, with the libraries' components and permissions merged in.
def appManifest = new File(base, 'src/main/AndroidManifest.xml').getText('UTF-8')
def components = new LinkedHashMap()   // name -> element; a repeated provider adds its meta-data
def permissions = new StringBuilder()
def names = new HashSet()
(appManifest =~ /android:name="([^"]+)"/).each { names << it[1] }
libraries.findAll { it.scope == 'compile' || it.scope == 'test' }.each { lib ->
    def mf = new File(lib.dir, 'AndroidManifest.xml')
    if (!mf.exists()) return
    def t = mf.getText('UTF-8').replace('${applicationId}', appPackage)
    t = t.replaceAll(/(?s)<!--.*?-->/, '')
    (t =~ /(?s)<uses-permission\b[^>]*?\/>/).each { p ->
        def n = (p =~ /android:name="([^"]+)"/)
        if (n.find() && names.add(n.group(1))) permissions << '    ' << p.replaceAll(/\s+tools:\w+="[^"]*"/, '') << '\n'
    }
    (t =~ /(?s)<(activity|activity-alias|service|receiver|provider)\b[^>]*?(\/>|>.*?<\/\1>)/).each { m ->
        def c = m[0]
        if (c.contains('tools:node="remove"')) return
        def n = (c =~ /android:name="([^"]+)"/)
        if (!n.find()) return
        def name = n.group(1).startsWith('.') ? lib.pkg + n.group(1) : n.group(1)
        def known = components[name]
        if (known != null && m[1] == 'provider' && known.contains('</provider>')) {
            (c =~ /(?s)<meta-data\b[^>]*?\/>/).each { md -> if (!known.contains(md)) known = known.replace('</provider>', md + '\n        </provider>') }
            components[name] = known
        }
        if (!names.add(name)) return
        c = c.replaceFirst(/android:name="[^"]+"/, java.util.regex.Matcher.quoteReplacement("android:name=\"$name\""))
        c = c.replaceAll(/\s+tools:\w+="[^"]*"/, '')
        components[name] = c
    }
    // meta-data of the application element itself (for example the Play services version)
    (t.replaceAll(/(?s)<(activity|activity-alias|service|receiver|provider)\b[^>]*?(\/>|>.*?<\/\1>)/, '') =~ /(?s)<meta-data\b[^>]*?\/>/).each { md ->
        def n = (md =~ /android:name="([^"]+)"/)
        if (n.find() && names.add(n.group(1))) components[n.group(1)] = md
    }
}
def componentText = components.values().collect { '        ' + it + '\n' }.join('')
def merged = appManifest.replace('${applicationId}', appPackage)
merged = merged.replaceFirst(/(<application\b)/, java.util.regex.Matcher.quoteReplacement(permissions.toString()) + '    $1')
merged = merged.contains('</application>') ?
        merged.replace('</application>', componentText + '    </application>') :
        merged.replaceFirst(/(<application\b[^>]*?)\/>/, '$1>\n' + java.util.regex.Matcher.quoteReplacement(componentText) + '    </application>')
def mergedManifest = new File(resOut, 'AndroidManifest.xml')
mergedManifest.setText(merged, 'UTF-8')

def apk = new File(resOut, 'resources.ap_')
def assets = new File(base, 'src/main/assets')
def cmd = [aapt.path, 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', mergedManifest.path, '-I', frameworkRes.path, '-S', pinRes.parent]
if (appRes.directory) cmd += ['-S', appRes.path]
resDirs.each { cmd += ['-S', it.path] }
if (assets.directory) cmd += ['-A', assets.path]
cmd += ['-F', apk.path, '-J', resOut.path, '--output-text-symbols', resOut.path]
def p = cmd.execute()
def out = new StringBuilder(), err = new StringBuilder()
p.waitForProcessOutput(out, err)
if (p.exitValue() != 0) {
    err.toString().readLines().findAll { it.contains('rror') }.take(60).each { log.error(it) }
    throw new RuntimeException('aapt failed')
}

// R classes: the app's package and the packages the sources use get every name; each library
// gets the names of its own R.txt.
def symbols = [:]   // "type name" -> line
def styleTypes = [:]
new File(resOut, 'R.txt').eachLine { line ->
    def parts = line.split(' ', 4)
    symbols["${parts[1]} ${parts[2]}".toString()] = [parts[0], parts[3]]
}
def writeR = { String pkg, Collection keys ->
    def byType = new TreeMap()
    keys.each { k -> def (type, name) = k.split(' '); byType.computeIfAbsent(type) { [] } << name }
    def dir = new File(genR, pkg.replace('.', '/')); dir.mkdirs()
    new File(dir, 'R.java').withWriter('UTF-8') { w ->
        w << "package $pkg;\n\npublic final class R {\n"
        byType.each { type, list ->
            w << "  public static final class $type {\n"
            list.each { name ->
                def (jt, value) = symbols["$type $name".toString()]
                w << "    public static $jt $name = ${jt == 'int[]' ? 'new int[]' : ''}$value;\n"
            }
            w << "  }\n"
        }
        w << "}\n"
    }
}
def packages = new TreeSet([appPackage])
def libPackages = libraries.collect { it.pkg }.findAll { it } as Set
filtered.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    if (!(f.name.endsWith('.kt') || f.name.endsWith('.java'))) return
    def t = f.getText('UTF-8')
    (t =~ /import ([\w.]+)\.R\b/).each { if (it[1] != 'android' && !libPackages.contains(it[1])) packages << it[1] }
    def pm = t =~ /(?m)^package ([\w.]+)/
    if (pm.find() && (t =~ /(?<![\w.])R\.(id|layout|string|drawable|color|dimen|style|anim|raw|font|mipmap|xml|array|animator)\b/).find()) packages << pm.group(1)
}
packages.each { writeR(it, symbols.keySet()) }
libraries.each { lib ->
    def txt = new File(lib.dir, 'R.txt')
    if (!lib.pkg || packages.contains(lib.pkg) || !txt.exists()) return
    def keys = txt.readLines().collect { it.split(' ') }.findAll { it.length > 2 }.collect { "${it[1]} ${it[2]}".toString() }
            .findAll { symbols.containsKey(it) }
    writeR(lib.pkg, keys)
}
new File(resOut, appPackage.replace('.', '/') + '/R.java').delete()

// Robolectric finds the resources through this file on the test class path.
def config = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = """android_resource_apk=${apk.absolutePath}
android_merged_manifest=${mergedManifest.absolutePath}
android_merged_assets=${assets.absolutePath}
android_custom_package=${appPackage}
"""
log.info("android-build: resources compiled, R for ${packages.size()} packages")
