/*
 * Sample people with an id, a name and two dates, exposed through getters so a table can show
 * them; pessoas builds the fixed demo list.
 */
package br.ind.choop.jtableobject.jtable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Pessoa de exemplo listada pela demonstração do JTableObject (main).
 */
public class Pessoa {

    private int id;
    private String nome;
    /**
     * Both dates default to the moment the object is created, so the public constructor leaves the
     * birth date as now.
     */
    private Date nascimento = new Date();
    private Date dataCadastro = new Date();

    public Pessoa(int id, String nome) {
        this.id = id;
        this.nome = nome;
    }

    /**
     * The day of month is the id: Maria, id 2 and year 1985, is born on 2 January 1985 at midnight
     * in the default time zone.
     */
    private Pessoa(int id, String nome, int anoNascimento) {
        this(id, nome);
        this.nascimento = new GregorianCalendar(anoNascimento, Calendar.JANUARY, id).getTime();
    }

    /**
     * Builds a new list on every call, with ids 2, 3 and 4.
     */
    public static List<Pessoa> pessoas() {
        List<Pessoa> pessoas = new ArrayList<>();
        pessoas.add(new Pessoa(2, "Maria", 1985));
        pessoas.add(new Pessoa(3, "Ana", 1972));
        pessoas.add(new Pessoa(4, "Pedro", 1990));
        return pessoas;
    }

    public int getId() {
        return id;
    }

    public String getNome() {
        return nome;
    }

    public Date getNascimento() {
        return nascimento;
    }

    public Date getDataCadastro() {
        return dataCadastro;
    }
}
