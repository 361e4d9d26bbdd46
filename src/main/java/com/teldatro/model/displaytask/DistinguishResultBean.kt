/*
 * Declares an empty class with no properties or methods.
 */
package com.teldatro.model.displaytask

class DistinguishResultBean(

)
