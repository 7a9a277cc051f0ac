// Stand-in for Gradle's Project (Gradle is not served here): only what VariantProperty calls.
package org.gradle.api

class Project {
    File projectDir
    Map properties = [:]

    boolean hasProperty(String name) {
        properties.containsKey(name)
    }

    def propertyMissing(String name) {
        properties[name]
    }

    String toString() {
        projectDir.name
    }
}
