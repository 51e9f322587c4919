// Stand-in for the Sunmi pay kernel's constants: the card types a check asks for, as bit flags.
package com.sunmi.pay.hardware.aidl;

public class AidlConstants {

    public enum CardType {
        MAGNETIC(1);

        private final int value;

        CardType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
