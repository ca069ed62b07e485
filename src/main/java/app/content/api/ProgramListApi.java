package app.content.api;

/**
 * The simple-program list API (programs by series) as ApiFactory hands it out (a ParserConfigY).
 */
public interface ProgramListApi {
}
