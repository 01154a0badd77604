/*
 * Lexer of the ActionScript 3 parser library. Every token, hidden ones included, is a LinkedToken chained to
 * the one before it, so a parse tree can print its source back exactly.
 */
lexer grammar DfaTables;

options {
	tokenVocab = Vocab;
}

@header {
package org;

import unnamed.LinkedToken;
}

@members {
	private LinkedToken last;
	private int lastSignificant;

	/** Makes every token a LinkedToken and chains it to the previous one. */
	@Override
	public Token emit() {
		LinkedToken t = new LinkedToken(state.type, state.text != null ? state.text : getText());
		t.setChannel(state.channel);
		t.setLine(state.tokenStartLine);
		t.setCharPositionInLine(state.tokenStartCharPositionInLine);
		if (last != null)
			last.setNext(t);
		last = t;
		if (state.channel == Token.DEFAULT_CHANNEL)
			lastSignificant = state.type;
		emit(t);
		return t;
	}

	/** The end of input is a LinkedToken too, the last one of the list. */
	@Override
	public Token getEOFToken() {
		LinkedToken t = new LinkedToken(EOF, "");
		t.setLine(input.getLine());
		t.setCharPositionInLine(input.getCharPositionInLine());
		if (last != null && last.getType() != EOF)
			last.setNext(t);
		last = t;
		return t;
	}

	/** A slash or a less-than starts a literal only where an operand is expected. */
	private boolean operandExpected() {
		switch (lastSignificant) {
		case IDENT: case STRING_LITERAL: case DECIMAL_LITERAL: case HEX_LITERAL: case FLOAT_LITERAL:
		case REGEXP_LITERAL_TOKEN: case XML_LITERAL_TOKEN: case RPAREN: case RBRACK: case RCURLY:
		case THIS: case SUPER: case NULL: case TRUE: case FALSE: case UNDEFINED: case INC: case DEC: case DOT:
			return false;
		default:
			return true;
		}
	}

	/** Consumes an XML element after its opening '<' up to its matching end tag. */
	private void matchXml() {
		int depth = 0;
		boolean inTag = true;
		while (input.LA(1) != EOF) {
			int c = input.LA(1);
			if (inTag) {
				if (c == '"' || c == '\'') {
					input.consume();
					while (input.LA(1) != EOF && input.LA(1) != c)
						input.consume();
				} else if (c == '/' && input.LA(2) == '>') {
					input.consume();
					input.consume();
					inTag = false;
					if (depth == 0)
						return;
					continue;
				} else if (c == '>') {
					input.consume();
					inTag = false;
					depth++;
					continue;
				}
				input.consume();
			} else if (c == '<' && input.LA(2) == '/') {
				while (input.LA(1) != EOF && input.LA(1) != '>')
					input.consume();
				input.consume();
				depth--;
				if (depth == 0)
					return;
			} else if (c == '<' && input.LA(2) == '!') {
				int end = input.LA(3) == '-' ? '-' : ']';
				while (input.LA(1) != EOF && !(input.LA(1) == '>' && input.LA(-1) == end && input.LA(-2) == end))
					input.consume();
				input.consume();
			} else if (c == '<') {
				input.consume();
				inTag = true;
			} else {
				input.consume();
			}
		}
	}
}

PACKAGE : 'package';
IMPORT : 'import';
CLASS : 'class';
INTERFACE : 'interface';
EXTENDS : 'extends';
IMPLEMENTS : 'implements';
FUNCTION : 'function';
GET : 'get';
SET : 'set';
NAMESPACE : 'namespace';
USE : 'use';
INCLUDE : 'include';
VAR : 'var';
CONST : 'const';
IF : 'if';
ELSE : 'else';
THROW : 'throw';
TRY : 'try';
CATCH : 'catch';
FINALLY : 'finally';
RETURN : 'return';
CONTINUE : 'continue';
BREAK : 'break';
SWITCH : 'switch';
CASE : 'case';
DEFAULT : 'default';
FOR : 'for';
EACH : 'each';
IN : 'in';
WHILE : 'while';
DO : 'do';
WITH : 'with';
AS : 'as';
IS : 'is';
INSTANCEOF : 'instanceof';
TYPEOF : 'typeof';
DELETE : 'delete';
VOID : 'void';
THIS : 'this';
SUPER : 'super';
NEW : 'new';
NULL : 'null';
TRUE : 'true';
FALSE : 'false';
UNDEFINED : 'undefined';
DYNAMIC : 'dynamic';
FINAL : 'final';
NATIVE : 'native';
OVERRIDE : 'override';
STATIC : 'static';
PUBLIC : 'public';
PRIVATE : 'private';
PROTECTED : 'protected';
INTERNAL : 'internal';
XML : 'xml';

LCURLY : '{';
RCURLY : '}';
LPAREN : '(';
RPAREN : ')';
LBRACK : '[';
RBRACK : ']';
SEMI : ';';
COMMA : ',';
REST : '...';
E4X_DESC : '..';
DOT : '.';
DBL_COLON : '::';
COLON : ':';
QUESTION : '?';
AT : '@';
STRICT_EQUAL : '===';
STRICT_NOT_EQUAL : '!==';
EQUAL : '==';
NOT_EQUAL : '!=';
ASSIGN : '=';
LNOT : '!';
BNOT : '~';
LAND_ASSIGN : '&&=';
LOR_ASSIGN : '||=';
LAND : '&&';
LOR : '||';
BAND_ASSIGN : '&=';
BOR_ASSIGN : '|=';
BXOR_ASSIGN : '^=';
BAND : '&';
BOR : '|';
BXOR : '^';
INC : '++';
DEC : '--';
PLUS_ASSIGN : '+=';
MINUS_ASSIGN : '-=';
STAR_ASSIGN : '*=';
MOD_ASSIGN : '%=';
PLUS : '+';
MINUS : '-';
STAR : '*';
MOD : '%';
SL_ASSIGN : '<<=';
SR_ASSIGN : '>>=';
BSR_ASSIGN : '>>>=';
SL : '<<';
BSR : '>>>';
SR : '>>';
LE : '<=';
GE : '>=';
XML_LITERAL_TOKEN : { operandExpected() && Character.isLetter(input.LA(2)) }?=> '<' { matchXml(); };
LT : '<';
GT : '>';
REGEXP_LITERAL_TOKEN
	: { operandExpected() && input.LA(2) != '/' && input.LA(2) != '*' }?=>
	  '/' ( '\\' ~('\n'|'\r') | '[' ( '\\' ~('\n'|'\r') | ~('\\'|']'|'\n'|'\r') )* ']' | ~('/'|'\\'|'['|'\n'|'\r') )+ '/'
	  ( 'a'..'z' | 'A'..'Z' )*
	;
DIV_ASSIGN : '/=';
DIV : '/';

STRING_LITERAL
	: '"' ( '\\' . | ~('\\'|'"'|'\n'|'\r') )* '"'
	| '\'' ( '\\' . | ~('\\'|'\''|'\n'|'\r') )* '\''
	;

HEX_LITERAL : '0' ('x'|'X') ('0'..'9'|'a'..'f'|'A'..'F')+;

FLOAT_LITERAL
	: DIGIT+ '.' DIGIT* EXPONENT?
	| '.' DIGIT+ EXPONENT?
	| DIGIT+ EXPONENT
	;

DECIMAL_LITERAL : DIGIT+;

fragment DIGIT : '0'..'9';
fragment EXPONENT : ('e'|'E') ('+'|'-')? DIGIT+;

IDENT : IDENT_START (IDENT_START | '0'..'9')*;

fragment IDENT_START : 'a'..'z' | 'A'..'Z' | '_' | '$' | '\u0080'..'\ufffe';

WS : (' ' | '\t' | '\f' | '\u00a0' | '\ufeff')+ { $channel = HIDDEN; };
NL : ('\r' '\n'? | '\n' | '\u2028' | '\u2029') { $channel = HIDDEN; };
SL_COMMENT : '//' ~('\n'|'\r')* { $channel = HIDDEN; };
ML_COMMENT : '/*' ( options {greedy=false;} : . )* '*/' { $channel = HIDDEN; };
