// Does the Gradle build's part. Args: project directory, comma-separated variant names, optional variant property.
import com.github.norvitec.android_eclipse.VariantProperty
import org.gradle.api.Project

def project = new Project(projectDir: new File(args[0]), properties: args.length > 2 ? [variant: args[2]] : [:])
def chosen = new VariantProperty(project).selectOrLoad(args[1].split(',').collect { [name: it] })
println chosen.name
new VariantProperty(project, chosen).store()
