package api;

/**
 * The device-environment API as ApiFactory hands it out (a ProgramRequest).
 */
public interface RequestSource {
}
