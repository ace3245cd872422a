package com.obrinex.adfactory.options;

import java.io.Serializable;

/**
 * One group of an ad's options (cross, timer, purchase...), read from its part of the config.
 */
public abstract class AdOption implements Serializable {
}
