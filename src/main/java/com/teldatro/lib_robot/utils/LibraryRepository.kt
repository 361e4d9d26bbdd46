/*
 * Copies the flavor from an EnvironmentProvider into a companion field shared by all instances.
 */
package com.teldatro.lib_robot.utils

class LibraryRepository(private val envProvider: EnvironmentProvider) {

	companion object {
		var flavor: String = ""
	}

	fun doSomething() {
		flavor = envProvider.getFlavor()
	}
}
