// Stand-in for the HTTP client's Headers: the flattened name/value list it is given.
package i4

class m_2(val namesAndValues: Array<String>)
