/*
 * Wraps one MAC address string and uses it for equals, hashCode and toString, so two wrappers with
 * the same text are equal, and toString returns null when no address is set.
 */
package br.com.daltevel.model;

import java.util.Objects;

public class MacAddress {

    private String numberMac;

    public String getNumberMac() {
        return numberMac;
    }

    public void setNumberMac(String numberMac) {
        this.numberMac = numberMac;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        hash = 53 * hash + Objects.hashCode(this.numberMac);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        final MacAddress other = (MacAddress) obj;
        return Objects.equals(this.numberMac, other.numberMac);
    }

    @Override
    public String toString() {
        return numberMac;
    }
}
