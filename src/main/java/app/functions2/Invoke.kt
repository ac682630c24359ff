package app.functions2

// Function types under the names that the Java and Kotlin files implement and call: an Invoke0 is a
// () -> Any?, so a Java class implementing it is a Kotlin lambda and a Kotlin lambda's invoke
// signature is the one that it declares.

interface Invoke0 : () -> Any?

interface Invoke1 : (Any?) -> Any?

interface Invoke2 : (Any?, Any?) -> Any?

interface Invoke3 : (Any?, Any?, Any?) -> Any?

interface Invoke4 : (Any?, Any?, Any?, Any?) -> Any?
