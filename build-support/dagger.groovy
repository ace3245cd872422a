// Runs dagger-compiler after kotlinc and javac (process-classes), since no Hilt Gradle plugin or
// kapt runs here:
// 1. a -proc:only pass over the compiled Kotlin @Module classes, named by class, writes the module
//    factories that the first commit doesn't hold;
// 2. javac with dagger-compiler over App_HiltComponents.java, the other App_* sources, Hilt_App
//    and those factories generates DaggerApp_HiltComponents_SingletonC and compiles them with it.
import javax.tools.ToolProvider
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact as AetherArtifact
import org.eclipse.aether.collection.CollectRequest
import org.eclipse.aether.graph.Dependency as AetherDependency
import org.eclipse.aether.resolution.DependencyRequest

def target = new File(project.build.directory)
def classes = new File(project.build.outputDirectory)
def sources = new File(project.properties['filtered.src'])
def components = sources.listFiles() ? new File(sources, 'com/renbetra/FashionDesignSketches/App_HiltComponents.java') : null
if (components == null || !components.exists()) {
    log.info('dagger: App_HiltComponents.java is not in the build')
    return
}

RepositorySystem system = session.container.lookup(RepositorySystem)
def collect = new CollectRequest(new AetherDependency(
        new AetherArtifact("com.google.dagger:dagger-compiler:${project.properties['dagger.version']}".toString()), 'compile'),
        project.remoteProjectRepositories)
def processorPath = system.resolveDependencies(session.repositorySession, new DependencyRequest(collect, null))
        .artifactResults.collect { it.artifact.file.path }.join(File.pathSeparator)
def classPath = project.compileClasspathElements.join(File.pathSeparator)
def javac = ToolProvider.systemJavaCompiler

// 1. Kotlin modules: their factories, less the ones already compiled from the committed sources.
def modules = []
sources.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    if (!f.name.endsWith('.kt')) return
    def text = f.getText('UTF-8')
    if (!(text =~ /(?m)^@Module\b/).find()) return
    def pkg = (text =~ /(?m)^package ([\w.]+)/)
    def name = (text =~ /(?ms)^@Module\b.*?(?:class|object|interface) (\w+)/)
    if (pkg.find() && name.find()) modules << "${pkg.group(1)}.${name.group(1)}".toString()
}
def moduleOut = new File(target, 'generated-sources/dagger-modules')
moduleOut.deleteDir(); moduleOut.mkdirs()
def fileManager = javac.getStandardFileManager(null, null, null)
def run = { List<String> args, List<String> classNames = null ->
    def out = new StringWriter()
    def files = args.findAll { it.endsWith('.java') }
    def units = files ? fileManager.getJavaFileObjectsFromStrings(files*.toString()) : null
    def ok = javac.getTask(out, fileManager, null, (args - files)*.toString(), classNames, units).call()
    out.toString().readLines().findAll { it.contains('error') || it.contains('rror:') }.take(40).each { log.error(it) }
    if (!ok) throw new RuntimeException('dagger: javac failed\n' + out.toString().readLines().take(80).join('\n'))
}
if (modules) {
    run(['-proc:only', '-processorpath', processorPath, '-cp', classPath, '-s', moduleOut.path,
         '-Adagger.fastInit=enabled'], modules)
}
def generated = []
moduleOut.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def rel = moduleOut.toPath().relativize(f.toPath()).toString().replace('.java', '.class')
    if (new File(classes, rel).exists()) f.delete() else generated << f.path
}

// 2. The component.
def componentOut = new File(target, 'generated-sources/dagger')
componentOut.deleteDir(); componentOut.mkdirs()
def appSources = components.parentFile.listFiles().findAll { it.name == 'Hilt_App.java' || it.name.startsWith('App_') }*.path
run(['-processorpath', processorPath, '-cp', classPath, '-d', classes.path, '-s', componentOut.path,
     '--release', '17', '-nowarn', '-Adagger.fastInit=enabled'] + appSources + generated)
log.info("dagger: ${generated.size()} module factories written, component generated")
