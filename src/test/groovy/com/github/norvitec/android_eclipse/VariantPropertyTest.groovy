/*
 * Checks VariantProperty against a stub Project rooted in a JUnit temporary folder. The tests
 * cover how a variant name is picked from a project property, a stored preferences file or the
 * first variant, and how that name is written back. Helpers build projects and read the file as
 * Properties.
 */
package com.github.norvitec.android_eclipse

import org.gradle.api.Project
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class VariantPropertyTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder()

    def project(Map properties = [:]) {
        new Project(projectDir: dir.root, properties: properties)
    }

    File prefs() {
        new File(dir.root, VariantProperty.FILE)
    }

    def saved() {
        def props = new Properties()
        prefs().withInputStream { props.load(it) }
        props
    }

    @Test
    void storeFromVariantObjectCreatesFile() {
        new VariantProperty(project(), [name: 'debug']).store()
        assert saved().variant == 'debug'
    }

    @Test
    void nameFromVariantProperty() {
        new VariantProperty(project(variant: 'release')).store()
        assert saved().variant == 'release'
    }

    @Test
    void load() {
        def vp = new VariantProperty(project())
        // With no preferences file, load returns null but still sets variant to the given default
        // 'a'.
        assert vp.load('a') == null && vp.variant == 'a'
        prefs().parentFile.mkdirs()
        prefs().text = 'other=1'
        // A file without a variant key makes load return the default 'b'.
        assert vp.load('b') == 'b'
        prefs().text = 'variant=c'
        assert vp.load('b') == 'c' && vp.variant == 'c'
    }

    @Test
    void selectOrLoad() {
        def variants = [[name: 'debug'], [name: 'release']]
        assert new VariantProperty(project(variant: 'release')).selectOrLoad(variants).name == 'release'
        assert new VariantProperty(project()).selectOrLoad(variants).name == 'debug'
        new VariantProperty(project(), [name: 'release']).store()
        def out = new ByteArrayOutputStream()
        def stdout = System.out
        // Stdout is swapped to capture the warning printed when 'x' is absent; finally restores it
        // even if the assert fails.
        System.out = new PrintStream(out)
        try {
            assert new VariantProperty(project(variant: 'x')).selectOrLoad(variants).name == 'release'
        } finally {
            System.out = stdout
        }
        assert out.toString().contains("Variant 'x' is not found in project ${dir.root.name}")
    }

    @Test
    void storeOnlyWhenChanged() {
        prefs().parentFile.mkdirs()
        prefs().text = 'variant=debug\nother=1\n'
        // Storing an unchanged name returns null and leaves the text, other keys included,
        // untouched.
        assert new VariantProperty(project(), [name: 'debug']).store() == null
        assert prefs().text == 'variant=debug\nother=1\n'
        new VariantProperty(project(), [name: 'release']).store()
        assert saved() == [variant: 'release', other: '1']
    }
}
