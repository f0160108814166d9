/*
 * JPA entity holding a person's first and last name under an id that the persistence provider
 * generates; both setters return the same instance so calls can be chained.
 */
package lu.taltalia.objectdb_test.entity;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

@Entity
public class PersonEntity {

    /**
     * Null on a new instance until the provider assigns it when the entity is stored.
     */
    @Id @GeneratedValue
    private Long id;
    private String firstname;
    private String lastname;

    public Long getId() {
        return id;
    }

    public String getFirstname() {
        return firstname;
    }

    /**
     * Returning this allows new PersonEntity().setFirstname(a).setLastname(b).
     */
    public PersonEntity setFirstname(String firstname) {
        this.firstname = firstname;
        return this;
    }

    public String getLastname() {
        return lastname;
    }

    public PersonEntity setLastname(String lastname) {
        this.lastname = lastname;
        return this;
    }
}
