package util.performance.model

import util.performance.opthandlers.ListOptimizationConfig

/**
 * What a scroll view runs GridOptimize with.
 */
class GridOptimizationObject(val config: ListOptimizationConfig)
