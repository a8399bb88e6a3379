// Stand-in for the HTTP client's Headers: the flattened name/value list it is given.
package headers

class Headers(val namesAndValues: Array<String>)
