/*
 * Subclasses Serial and declares no members of its own, so it behaves exactly as Serial.
 */
package com.ralvadex.carmodel.bean.database;

import com.ralvadex.cardao.bean.Serial;

public class ThreeLevelSerialBean extends Serial {
}
