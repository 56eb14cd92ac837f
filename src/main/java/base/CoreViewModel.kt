/*
 * Makes BaseViewModel's shared behaviour instantiable as a concrete class, adding nothing.
 */
package base

class CoreViewModel : BaseViewModel()
