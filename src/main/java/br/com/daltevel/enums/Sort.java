/*
 * Two enum constants, DECRESCENTE and CRESCENTE, for callers to choose an ordering.
 */
package br.com.daltevel.enums;

public enum Sort {
    DECRESCENTE, CRESCENTE;
}
