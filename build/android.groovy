// Runs inside Maven (gmavenplus execute, generate-sources) with `project` and `log` bound.
// 1. unpack every resolved AAR (any scope) into target/aars/<g>__<a>/
// 2. point the AAR artifact at its classes.jar and mark it "added to class path" so that
//    kotlin/javac/surefire see it (Maven's default handler for type aar leaves it off)
// 3. run Debian's aapt v1 over app res + all AAR res -> R.java (all packages) + resources.ap_
// 4. write com/android/tools/test_config.properties for Robolectric (binary resources mode)
import java.util.zip.ZipFile
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.apache.maven.artifact.DefaultArtifact

// -Dfoo=bar on the command line wins over <properties> in the POM
def prop = { String n -> session.userProperties.getProperty(n) ?: session.systemProperties.getProperty(n) ?: project.properties.getProperty(n) }
def base = project.basedir
def target = new File(project.build.directory)
def aarRoot = new File(target, 'aars')
def genDir = new File(target, 'generated-sources/aapt')
def resApk = new File(target, 'resources.ap_')
def frameworkRes = prop('android.framework.res')
def appPackage = prop('android.package')
def manifest = new File(base, 'src/main/AndroidManifest.xml')
// resource dirs (relative to the AAR root) dropped before aapt because aapt v1 / API-29 framework can't compile them
def dropQualifiers = (prop('android.aapt.dropResDirs') ?: '').split(',').findAll { it }

def handler = new DefaultArtifactHandler('aar')
handler.addedToClasspath = true
handler.extension = 'aar'
handler.language = 'java'

def unzip = { File zip, File dest ->
    dest.deleteDir(); dest.mkdirs()
    new ZipFile(zip).withCloseable { zf ->
        zf.entries().each { e ->
            def out = new File(dest, e.name)
            if (e.directory) { out.mkdirs() } else {
                out.parentFile.mkdirs()
                zf.getInputStream(e).withCloseable { ins -> out.withOutputStream { it << ins } }
            }
        }
    }
}

def libs = []          // [artifact, dir, package]
def extraJars = []     // libs/*.jar inside AARs
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(aarRoot, "${a.groupId}__${a.artifactId}")
    def stamp = new File(dir, '.source')
    if (!stamp.exists() || stamp.text != a.file.path) {
        unzip(a.file, dir)
        stamp.text = a.file.path
    }
    def pkg = new groovy.xml.XmlSlurper().parse(new File(dir, 'AndroidManifest.xml')).@package.text()
    libs << [a, dir, pkg]
    def classes = new File(dir, 'classes.jar')
    if (classes.exists()) {
        a.file = classes
        a.artifactHandler = handler
    }
    def libsDir = new File(dir, 'libs')
    if (libsDir.isDirectory()) libsDir.eachFileMatch(~/.*\.jar/) { extraJars << [a, it] }
}
extraJars.each { pair ->
    def (a, jar) = pair
    def x = new DefaultArtifact(a.groupId, a.artifactId + '-libs-' + jar.name.replace('.jar', ''), a.version, a.scope, 'jar', null, new DefaultArtifactHandler('jar'))
    x.file = jar
    project.artifacts.add(x)
}
log.info("android: ${libs.size()} AARs on the class path (${extraJars.size()} extra libs/*.jar)")

// ---- aapt (only for main-scope AARs with resources) ----
def resLibs = libs.findAll { it[0].scope in ['compile', 'runtime', 'provided'] && new File(it[1], 'res').isDirectory() }
resLibs.each { l ->
    dropQualifiers.each { q -> new File(l[1], "res").eachDirMatch(~q) { d -> log.info("android: dropping ${d}"); d.deleteDir() } }
}
// aapt v1 compatibility fixes for resources written for aapt2:
//  * <id name="x"/> (aapt2 shorthand)            -> <item type="id" name="x"/>
//  * <attr format=".." name="android:foo"/> in a declare-styleable (re-declares a framework attr) -> drop format
//  * <dimen name="x">30%</dimen> ("Fraction types not allowed")  -> <item type="dimen" format="fraction">
resLibs.each { l ->
    new File(l[1], 'res').eachDirMatch(~/values.*/) { vd ->
        vd.eachFileMatch(~/.*\.xml/) { f ->
            def t = f.getText('UTF-8')
            def u = t.replaceAll(/<id(\s+name="[^"]*")\s*\/>/, '<item type="id"$1/>')
                     .replaceAll(/<attr\s+format="[^"]*"\s+name="(android:[^"]*)"/, '<attr name="$1"')
                     .replaceAll(/<attr\s+name="(android:[^"]*)"\s+format="[^"]*"/, '<attr name="$1"')
                     .replaceAll(/<dimen name="([^"]*)">([-0-9.]+%p?)<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
            if (u != t) { f.setText(u, 'UTF-8'); log.debug("android: patched ${f}") }
        }
    }
}
//  * forward references "@id/x" in layouts etc. (aapt2 accepts them, aapt v1 does not) -> "@+id/x"
resLibs.each { l ->
    new File(l[1], 'res').eachDir { d ->
        if (d.name.startsWith('values')) return
        d.eachFileMatch(~/.*\.xml/) { f ->
            def t = f.getText('UTF-8')
            def u = t.replace('"@id/', '"@+id/')
            if (u != t) f.setText(u, 'UTF-8')
        }
    }
}
def extraPkgs = resLibs.collect { it[2] }.unique() - appPackage
genDir.mkdirs()
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--non-constant-id', '--no-version-vectors',
           '-M', manifest.path, '-I', frameworkRes, '-J', genDir.path, '-F', resApk.path,
           '-S', new File(base, 'src/main/res').path]
resLibs.each { cmd += ['-S', new File(it[1], 'res').path] }
def assets = new File(base, 'src/main/assets')
if (assets.isDirectory()) cmd += ['-A', assets.path]
if (extraPkgs) cmd += ['--extra-packages', extraPkgs.join(':')]
def logFile = new File(target, 'aapt.log')
def p = new ProcessBuilder(cmd.collect { it.toString() }).redirectErrorStream(true).redirectOutput(logFile).start()
def rc = p.waitFor()
if (rc != 0) {
    log.error(logFile.text.readLines().take(60).join('\n'))
    throw new RuntimeException("aapt failed (rc=$rc), see ${logFile}; command: ${cmd.join(' ')}")
}
log.info("android: aapt ok -> ${resApk} (R for ${appPackage} + ${extraPkgs.size()} library packages)")
project.addCompileSourceRoot(genDir.path)

// ---- sources: src/main/java and stubs/ into target/src, less the paths listed in build.excludes ----
def srcOut = new File(target, 'src')
def excludes = (prop('build.excludes') ?: '').readLines()*.trim().findAll { it }
srcOut.deleteDir(); srcOut.mkdirs()
[new File(base, 'src/main/java'), new File(base, 'stubs')].findAll { it.isDirectory() }.each { root ->
    root.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        def rel = root.toPath().relativize(f.toPath()).toString().replace('\\', '/')
        if (root.name == 'java' && excludes.any { rel == it || (it.endsWith('/') && rel.startsWith(it)) }) return
        def out = new File(srcOut, rel); out.parentFile.mkdirs(); out.bytes = f.bytes
    }
}
log.info("android: sources copied to ${srcOut} (${excludes.size()} exclusions)")

// ---- Robolectric config (binary resources) ----
def cfgDir = new File(target, 'test-classes/com/android/tools'); cfgDir.mkdirs()
def props = new Properties()
props['android_merged_manifest'] = manifest.absolutePath
props['android_merged_resources'] = new File(base, 'src/main/res').absolutePath
props['android_merged_assets'] = assets.absolutePath
props['android_resource_apk'] = resApk.absolutePath
props['android_custom_package'] = appPackage
(prop('android.testConfig.skip') ?: '').split(',').findAll { it }.each { props.remove(it) }   // for experiments
new File(cfgDir, 'test_config.properties').withOutputStream { props.store(it, 'generated by build/android.groovy') }
