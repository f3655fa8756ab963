/*
 * Keeps a table of routes, each a path split on "/" plus an HTTP method, and resolves request
 * paths against it. A "{name}" segment matches any single request segment and is returned as a
 * parameter. setRoute and removeRoute key on the same split, so removing a route needs the exact
 * path string and method it was added with.
 */
package com.gc5.pcpanelapp.rest

import fi.iki.elonen.NanoHTTPD.Method

class Router {

    /**
     * Matches a whole segment of letters in braces, with group 1 as the name: "{id}" gives "id",
     * while "{id2}" fails and is compared literally.
     */
    private val pathRegex = Regex("\\{([a-zA-Z]+)\\}")
    /**
     * Setting the same path and method again replaces the earlier handler.
     */
    private val routeMap = HashMap<Pair<List<String>, Method?>, IRequestHandler>()

    fun setRoute(path: String, method: Method?, handler: IRequestHandler) {
        val pathSegments = path.split("/")
        routeMap.put(pathSegments to method, handler)
    }

    fun removeRoute(path: String, method: Method?) {
        val pathSegments = path.split("/")
        routeMap.remove(pathSegments to method)
    }

    /**
     * Example: route "/view/{id}" splits to ["", "view", "{id}"] and "/view/7" to ["", "view",
     * "7"]. The sizes match and the literal segments are equal, so it returns the handler with
     * {id=7}. Routes are tried in HashMap iteration order and the first full match wins. With no
     * match it returns (null, null).
     */
    fun getHandler(path: String, method: Method): Pair<IRequestHandler?, Map<String, String>?> {
        val requestedPathSegments = path.split("/")

        routes@ for (route in routeMap) {
            var foundMatch = false
            val routeParams: MutableMap<String, String> = HashMap()

            if (route.key.second == method) {
                val routePathSegments = route.key.first

                if (routePathSegments.size == requestedPathSegments.size) {
                    for (routeSegmentIndex in requestedPathSegments.indices) {
                        // A "{name}" segment captures the requested segment as a route parameter
                        val paramNameMatch = pathRegex.matchEntire(routePathSegments.get(routeSegmentIndex))

                        if (paramNameMatch != null) {
                            val paramName = paramNameMatch.groupValues.get(1)
                            routeParams[paramName] = requestedPathSegments.get(routeSegmentIndex)
                            continue
                        }

                        if (routePathSegments.get(routeSegmentIndex) != requestedPathSegments.get(
                                routeSegmentIndex
                            )
                        ) {
                            // A literal mismatch drops this route, and the parameters gathered for
                            // it are discarded, since the map is rebuilt per route.
                            continue@routes
                        }
                    }
                    foundMatch = true
                }
            }

            if (foundMatch) {
                return Pair(route.value, routeParams)
            }
        }

        return Pair(null, null)
    }

    fun getRoutesCount() : Int {
        return routeMap.size
    }
}
